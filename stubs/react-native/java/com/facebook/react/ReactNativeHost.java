package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * React Native stand-in (see stubs/react-native/README.md): holds the app's packages and, on first use,
 * the instance manager that creates their native modules.
 */
public abstract class ReactNativeHost {
    private final Application mApplication;
    private ReactInstanceManager mReactInstanceManager;

    protected ReactNativeHost(Application application) {
        mApplication = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages());
        }
        return mReactInstanceManager;
    }

    public abstract boolean getUseDeveloperSupport();

    protected String getJSMainModuleName() {
        return "index.android";
    }

    protected abstract List<ReactPackage> getPackages();
}
