package com.zalderex.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zalderex.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMMessageServiceTest {

    @Test
    public void postsTheRoutedPushAndStoresNewTokens() {
        Context app = RuntimeEnvironment.getApplication();
        FCMMessageService service = Robolectric.setupService(FCMMessageService.class);

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("pns_type", "product").addData("id", "55").addData("title", "Sale").addData("message", "50% off")
                .build());
        service.onNewToken("token-1");

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("50% off", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("products", opened.getStringExtra("pns_type"));
        assertEquals("55", opened.getStringExtra("id"));
        assertEquals("token-1", MainApplication.getAppPreferences().getString2("device_token", ""));
    }
}
