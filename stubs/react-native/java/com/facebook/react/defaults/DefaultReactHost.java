package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.runtime.JSRuntimeFactory;

/** React Native stand-in (see stubs/react-native/README.md): one ReactHost over the app's ReactNativeHost. */
public class DefaultReactHost {
    private static ReactHost sReactHost;

    private DefaultReactHost() {
    }

    public static synchronized ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost,
            JSRuntimeFactory jsRuntimeFactory) {
        if (sReactHost == null) {
            sReactHost = () -> reactNativeHost.getReactInstanceManager().getCurrentReactContext();
        }
        return sReactHost;
    }
}
