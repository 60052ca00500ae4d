package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

/**
 * React Native stand-in (see stubs/react-native/README.md): makes the React context, registers the
 * native modules of every package in it and initializes them. No JS runs here.
 */
public class ReactInstanceManager {
    private final ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        mCurrentReactContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(mCurrentReactContext)) {
                mCurrentReactContext.addNativeModule(module);
            }
        }
        for (NativeModule module : mCurrentReactContext.getNativeModules()) {
            module.initialize();
        }
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }
}
