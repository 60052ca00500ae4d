package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): a native module JS can call. */
public interface NativeModule {
    String getName();

    void initialize();
}
