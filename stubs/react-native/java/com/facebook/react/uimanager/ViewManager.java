package com.facebook.react.uimanager;

import com.facebook.react.bridge.NativeModule;

/** React Native stand-in (see stubs/react-native/README.md): makes and updates the native views of one JS component type. */
public abstract class ViewManager implements NativeModule {
    @Override
    public void initialize() {
    }
}
