package com.zalderex.loadModule;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.zalderex.fbNativeModule.FBModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers "LoadActivityModule" and "LogFBEventModule" with React Native (added by MainApplication).
 */
public class LoadModulePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new LoadActivityModule(reactContext));
        modules.add(new FBModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
