package com.facebook.react.bridge;

import android.content.Context;

/** React Native stand-in (see stubs/react-native/README.md): the React context over the application context. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
