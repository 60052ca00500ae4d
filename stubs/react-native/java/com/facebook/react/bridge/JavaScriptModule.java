package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): an interface whose calls go to JS. */
public interface JavaScriptModule {
}
