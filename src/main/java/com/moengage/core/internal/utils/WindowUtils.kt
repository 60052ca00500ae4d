/*
 * Reads the screen's display metrics through the window system service, returning null when
 * CoreUtils cannot supply that service.
 */
package com.moengage.core.internal.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

internal fun getDisplayMetrics(context: Context): DisplayMetrics? {
    val windowManager =
        CoreUtils.getSystemService(context, Context.WINDOW_SERVICE) as WindowManager?
    return if (windowManager == null) {
        null
    } else {
        // Fills a new metrics object from the default display.
        DisplayMetrics().also { metrics ->
            windowManager.defaultDisplay.getMetrics(metrics)
        }
    }
}
