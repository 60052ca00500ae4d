package com.facebook.react.turbomodule.core.interfaces;

/** React Native stand-in (see stubs/react-native/README.md): marks a module of the new architecture. */
public interface TurboModule {
}
