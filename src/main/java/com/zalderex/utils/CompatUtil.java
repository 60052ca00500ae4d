/*
 * Static helpers that turn HTML into styled text on every Android version and resolve colour and
 * drawable resources through the application context, so callers need no Context of their own.
 */
package com.zalderex.utils;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import com.zalderex.MainApplication;

public class CompatUtil {
    public static Spanned fromHtml(String html) {
        Spanned result;
        // From API 24 the two-argument overload is required, and legacy mode keeps the older block
        // spacing; earlier versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    public static int getColor(int color) {
        return ContextCompat.getColor(MainApplication.getAppContext(), color);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(MainApplication.getAppContext(), drawableId);
    }
}
