package com.zalderex;

import android.content.Context;

import com.facebook.react.G_2;

public class ModuleInitializer {
    /**
     * Does nothing; both arguments are ignored.
     */
    public static void initialize(Context context, G_2 reactHost) {}
}
