package com.facebook.react.bridge;

/** React Native stand-in (see stubs/react-native/README.md): makes the maps native code passes to JS. */
public class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}
