package com.facebook.react.runtime;

/** React Native stand-in (see stubs/react-native/README.md): the JS engine choice; no engine runs here. */
public interface JSRuntimeFactory {
}
