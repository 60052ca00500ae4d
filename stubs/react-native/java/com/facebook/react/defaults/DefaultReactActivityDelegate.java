package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

/** React Native stand-in (see stubs/react-native/README.md): a delegate whose root view may use Fabric. */
public class DefaultReactActivityDelegate extends ReactActivityDelegate {
    private final boolean mFabricEnabled;

    public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
        super(activity, mainComponentName);
        mFabricEnabled = fabricEnabled;
    }

    @Override
    protected ReactRootView createRootView() {
        ReactRootView rootView = super.createRootView();
        rootView.setIsFabric(mFabricEnabled);
        return rootView;
    }
}
