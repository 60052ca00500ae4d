package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): iterates the keys of a ReadableMap. */
public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
