package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): a JS function a native method answers through. */
public interface Callback {
    void invoke(Object... args);
}
