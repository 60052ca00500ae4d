// Stand-in for the engagement SDK's entry point (not served). It only carries the configuration the
// app builds; SdkInitializer receives it. The obfuscated setter names are the ones the app calls.
package com.moengage.core;

import android.content.Context;

import campaigns.core.model.DataCenter;
import config2.FcmConfig;
import config2.LogConfig;
import config2.NotificationConfig;

public final class MoEngage {

    private MoEngage() {
    }

    public static final class Builder {
        final Context context;
        final String appId;
        final DataCenter dataCenter;
        LogConfig logConfig;
        NotificationConfig notificationConfig;
        FcmConfig fcmConfig;

        public Builder(Context context, String appId, DataCenter dataCenter) {
            this.context = context;
            this.appId = appId;
            this.dataCenter = dataCenter;
        }

        /** Log configuration. */
        public Builder f(LogConfig logConfig) {
            this.logConfig = logConfig;
            return this;
        }

        /** Notification configuration. */
        public Builder i(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        /** FCM configuration. */
        public Builder d(FcmConfig fcmConfig) {
            this.fcmConfig = fcmConfig;
            return this;
        }
    }
}
