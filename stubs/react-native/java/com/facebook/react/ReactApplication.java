package com.facebook.react;

/** React Native stand-in (see stubs/react-native/README.md): an Application that owns the RN host. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();

    ReactHost getReactHost();
}
