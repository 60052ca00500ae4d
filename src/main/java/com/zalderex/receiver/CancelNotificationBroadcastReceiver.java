/*
 * Logs the notification-dismissed analytics event with the broadcast intent's extras.
 */
package com.zalderex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalderex.R;
import com.zalderex.utils.AnalyticsUtil;

public class CancelNotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // getExtras() returns null when the intent has no extras, so the sender must attach them.
        int notificationId = intent.getExtras().getInt("notificationId");


        AnalyticsUtil.logNotificationEvent(context.getString(R.string.event_notification_dismissed), intent.getExtras(), context);

    }
}
