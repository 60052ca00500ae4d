/*
 * Declares the public operations of the shield service. They cover lifecycle control, setup with a
 * module, settings and a token, event and attribute reporting, session retrieval, module
 * launching, and readiness and device checks that answer through ShieldCallback.
 */
package com.calveria.android.repository;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import androidx.annotation.O_2;
import androidx.annotation.Q_2;

import com.calveria.android.ShieldCallback;
import com.calveria.android.common.ShieldModule;
import com.calveria.android.internal.ExtensionKt;
import com.calveria.android.telephony.ShieldSettings;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public interface ShieldService {
    @androidx.annotation.d_2
    void start();

    @androidx.annotation.d_2
    void setToken(String token);

    void initialize(Application context, ShieldModule shieldModule);

    @androidx.annotation.d_2
    void verifyDevice(ShieldCallback<Boolean> shieldCallback, String code);

    @androidx.annotation.d_2
    void applyConfig(@O_2 ShieldSettings shieldSettings);

    /**
     * The Activity is passed weakly, so holding the reference does not keep the Activity alive.
     */
    @androidx.annotation.d_2
    void startModule(@O_2 WeakReference<Activity> weakReference,
                     @O_2 ShieldModule shieldModule, @O_2 String moduleId);

    @androidx.annotation.d_2
    void isReady(ShieldCallback<Boolean> shieldCallback);

    /**
     * trackEvent returns no outcome; trackEventAsync reports a Boolean result through its
     * callback.
     */
    @androidx.annotation.d_2
    void trackEvent(@O_2 String eventId,
                    @Q_2 HashMap<String, String> params);

    @androidx.annotation.d_2
    void trackEventAsync(@O_2 final String eventId,
                         @Q_2 final HashMap<String, String> params,
                         @O_2 ShieldCallback<Boolean> callback);

    /**
     * The callback receives the session as a Pair of an ExtensionKt and a JSONObject.
     */
    @androidx.annotation.d_2
    void fetchSession(@O_2 final String moduleId,
                      @Q_2 final HashMap<String, String> params,
                      @O_2 ShieldCallback<Pair<ExtensionKt, JSONObject>> callback);

    @androidx.annotation.d_2
    void pause();

    @androidx.annotation.d_2
    void resume();

    @androidx.annotation.d_2
    void requestSession(@O_2 final String eventId,
                        @Q_2 final HashMap<String, String> params,
                        @O_2 ShieldCallback<Pair<ExtensionKt, JSONObject>> callback);

    @androidx.annotation.d_2
    void setDebugMode(boolean enabled);

    /**
     * The outcome of sending the attributes for profileId arrives as a Boolean through the
     * callback.
     */
    @androidx.annotation.d_2
    void sendAttributes(@O_2 String profileId,
                        @Q_2 HashMap<String, String> params,
                        @O_2 ShieldCallback<Boolean> callback);
}
