/*
 * Shows short toast messages from any thread by posting them to the UI thread of the current app
 * context. Each show method first refreshes the shared static appContext from MainApplication and
 * checks isActivityAlive. It then posts a Runnable that reads the context back through
 * getAppContext when it runs. A toast appears only when that context is an Activity; for any other
 * context the calls do nothing.
 */
package com.zalderex.custom;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderex.MainApplication;
import com.zalderex.R;

public class ToastUtil {
    /**
     * Shared by every method here and overwritten on each show call, so a Runnable sees the value
     * current when it runs, not when it was posted.
     */
    private static Context appContext = MainApplication.getAppContext();

    public static void showSilently(String message) {
    }

    public static void showDefaultMessage() {
        appContext = MainApplication.getAppContext();
        showToast(appContext.getString(R.string.default_network_error_message));
    }

    public static void showToast(final String message) {
        appContext = MainApplication.getAppContext();
        if (isActivityAlive(appContext)) {
            if (appContext instanceof AppCompatActivity) {
                ((AppCompatActivity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (appContext instanceof Activity) {
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public static void showToastIfNotNull(final String message) {
        appContext = MainApplication.getAppContext();
        // A null message is dropped here, unlike in showToast, which passes it on to
        // Toast.makeText.
        if (isActivityAlive(appContext) && message != null) {
            if (appContext instanceof AppCompatActivity) {
                ((AppCompatActivity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (appContext instanceof Activity) {
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getAppContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public static boolean isActivityAlive(Context context) {
        // false if the activity is finishing or destroyed, or if the check itself fails
        try {
            //it means in genric it is not activity class
            if (!(context instanceof Activity))
                return true;
            // Only Activity contexts reach this point; isDestroyed requires API level 17.
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        } catch (Exception e) {
            // Any exception from the lifecycle checks counts as not alive, so no toast is posted.
            return false;
        }
        return true;
    }

    /**
     * duration goes straight to Toast.makeText, so it is expected to be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToastWithDuration(final String message, final int duration) {
        appContext = MainApplication.getAppContext();
        if (isActivityAlive(appContext)) {
            if (appContext instanceof AppCompatActivity) {
                ((AppCompatActivity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getAppContext(), message, duration).show();
                    }
                });
            } else if (appContext instanceof Activity) {
                ((Activity) appContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getAppContext(), message, duration).show();
                    }
                });
            }
        }
    }

    /**
     * Returns the cached field, so a posted Runnable uses whatever context the latest show call
     * stored.
     */
    static Context getAppContext() {
        return appContext;
    }

    public static void showFallbackMessage() {
        // Reaches the activity check through showToast, which refreshes appContext itself.
        showToast(MainApplication.getAppContext().getString(R.string.we_query_to_find_your));
    }
}
