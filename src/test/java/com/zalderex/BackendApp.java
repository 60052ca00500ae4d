package com.zalderex;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonObject;

import app.preferences.AppPreferences;
import backend.Backend;

/**
 * The app against the stand-in backend (stubs/backend): {@code @Config(application = BackendApp.class)}. Before the
 * app starts, a fresh stand-in (seed state) is started on a free port, backend.url points at it, and the first
 * seeded user is logged in (token, user, store, account and vendor ids in the app's preferences), so the start syncs the merchants.
 */
public class BackendApp extends HostApp {

    private static Backend backend;

    @Override
    public void onCreate() {
        useStandIn(this, true);
        super.onCreate();
    }

    public static Backend backend() {
        return backend;
    }

    /** Starts a fresh stand-in unless backend.url names a server of one's own; logs in the first seeded user. */
    static void useStandIn(Context context, boolean login) {
        String url = System.getProperty("backend.url", "");
        if (backend != null || url.isEmpty() || url.equals("local") || url.equals(System.getProperty("backend.standin"))) {
            try {
                if (backend != null) backend.stop();
                backend = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", backend.url());
            System.setProperty("backend.standin", backend.url());
        }
        // A device always has an ANDROID_ID, which the app sends as the "uuid" header; Robolectric has none.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        if (login) {
            JsonObject user = backend != null ? backend.user(0) : null;
            if (user == null) return;
            AppPreferences prefs = new AppPreferences(context);
            prefs.setString(prefs.jwtTokenKey, user.get("token").getAsString());
            prefs.setString(prefs.userIdKey, user.get("id").getAsString());
            prefs.setString(prefs.storeIdKey, user.get("store_id").getAsString());
            prefs.setString(prefs.accountIdKey, user.get("account_id").getAsString());
            prefs.setString(prefs.vendorIdKey, user.get("vendor_id").getAsString());
        }
    }
}
