package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): the JS type of a map or array entry. */
public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
