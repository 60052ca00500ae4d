package com.facebook.react.defaults;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

/** React Native stand-in (see stubs/react-native/README.md): the host with the new-architecture switches. */
public abstract class DefaultReactNativeHost extends ReactNativeHost {
    protected DefaultReactNativeHost(Application application) {
        super(application);
    }

    protected boolean isNewArchEnabled() {
        return false;
    }

    protected Boolean isHermesEnabled() {
        return true;
    }
}
