package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

/** React Native stand-in (see stubs/react-native/README.md): the root view; it stays empty, as no JS runs. */
public class ReactRootView extends FrameLayout {
    private boolean mIsFabric;

    public ReactRootView(Context context) {
        super(context);
    }

    public void setIsFabric(boolean isFabric) {
        mIsFabric = isFabric;
    }
}
