package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the Facebook SDK's app-event logger (see README): events go nowhere. */
public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }
}
