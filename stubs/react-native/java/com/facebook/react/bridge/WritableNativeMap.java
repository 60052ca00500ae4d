package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): the map native code sends to JS; here a Java map, as no native bridge exists. */
public class WritableNativeMap extends JavaOnlyMap {
}
