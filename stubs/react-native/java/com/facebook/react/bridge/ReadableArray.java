package com.facebook.react.bridge;

import java.util.ArrayList;

/** React Native stand-in (see stubs/react-native/README.md): a JS array as native code reads it. */
public interface ReadableArray {
    int size();

    ReadableType getType(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);

    ArrayList<Object> toArrayList();
}
