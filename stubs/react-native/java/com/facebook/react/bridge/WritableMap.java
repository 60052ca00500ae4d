package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): a JS object native code builds. */
public interface WritableMap extends ReadableMap {
    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putMap(String key, ReadableMap value);
}
