package com.facebook.react;

import android.content.Context;
import android.os.Bundle;

/**
 * React Native stand-in (see stubs/react-native/README.md): starts the app's RN host and shows its root
 * view as the activity's content.
 */
public class ReactActivityDelegate {
    private final ReactActivity mActivity;
    private final String mMainComponentName;
    private ReactRootView mReactRootView;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(getContext());
    }

    protected Context getContext() {
        return mActivity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mMainComponentName != null) {
            ((ReactApplication) mActivity.getApplication()).getReactNativeHost().getReactInstanceManager();
            mReactRootView = createRootView();
            mActivity.setContentView(mReactRootView);
        }
    }
}
