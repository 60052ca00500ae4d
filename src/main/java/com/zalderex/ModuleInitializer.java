/*
 * Provides a static initialize method that takes a context and a React host; its body is empty.
 */
package com.zalderex;

import android.content.Context;

import com.facebook.react.ReactHost;

public class ModuleInitializer {
    public static void initialize(Context context, ReactHost reactHost) {}
}
