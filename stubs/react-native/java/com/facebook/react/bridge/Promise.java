package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): the JS promise a native method settles. */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
