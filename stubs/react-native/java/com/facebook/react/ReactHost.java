package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

/** React Native stand-in (see stubs/react-native/README.md): the new-architecture host. */
public interface ReactHost {
    /** The running React context, or null before the host has started. */
    ReactContext getCurrentReactContext();
}
