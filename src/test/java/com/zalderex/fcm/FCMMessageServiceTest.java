package com.zalderex.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.messaging.RemoteMessage;
import com.zalderex.BackendApp;
import com.zalderex.MainActivity;
import com.zalderex.MainApplication;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.receiver.CancelNotificationBroadcastReceiver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FCMMessageServiceTest {

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static List<ReactContext.JSCall> jsCalls() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getJSCalls();
    }

    /** Delivers a data push and returns the intent its newest notification opens, or null when none was posted. */
    private static Intent push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm");
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        List<Notification> before = notifications().getAllNotifications();
        Robolectric.setupService(FCMMessageService.class).onMessageReceived(message.build());
        latest = null;
        for (Notification n : notifications().getAllNotifications()) if (!before.contains(n)) latest = n;
        return latest == null ? null : shadowOf(latest.contentIntent).getSavedIntent();
    }

    private static Notification latest;

    @Test
    public void aPushIsPostedOpensTheAppAndReachesJs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        FCMMessageService service = Robolectric.setupService(FCMMessageService.class);

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("pns_type", "product").addData("id", "55").addData("title", "Sale").addData("message", "50% off")
                .addData("merchant_id", "3").build());
        service.onNewToken("token-1");

        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("50% off", notification.extras.getString(Notification.EXTRA_TEXT));
        // The sound it names by number (older Androids play it) is the app's raw tone.
        assertEquals("raw", app.getResources().getResourceTypeName(2131689508));
        assertEquals('R', app.getResources().openRawResource(2131689508).read());
        ReadableMap count = (ReadableMap) jsCalls().get(jsCalls().size() - 1).args[1];
        assertEquals(11, count.getInt("code"));
        assertEquals("0", count.getMap("data").getString("query"));
        StringBuilder token = new StringBuilder();
        LoadActivityModule.getDeviceToken(args -> token.append(args[0]));
        assertEquals("token-1", token.toString());

        // Opening it: MainActivity passes the push to JS.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("products", opened.getStringExtra("pns_type"));
        Robolectric.buildActivity(MainActivity.class, opened).setup();
        ReadableMap event = (ReadableMap) jsCalls().get(jsCalls().size() - 1).args[1];
        assertEquals(4, event.getInt("code"));
        assertEquals("products", event.getMap("data").getString("title"));
        assertEquals("55", event.getMap("data").getString("id"));
        assertEquals("3", event.getMap("data").getString("merchant_id"));

        // Swiping it away reaches the receiver with the payload; JS clears the tray when no badge is left.
        Intent swiped = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(CancelNotificationBroadcastReceiver.class.getName(), swiped.getComponent().getClassName());
        new CancelNotificationBroadcastReceiver().onReceive(app, swiped);
        ((LoadActivityModule) ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .getNativeModule("LoadActivityModule")).showUnreadNotification();
        assertEquals(0, notifications().size());
    }

    @Test
    public void aPushTapReachesTheRunningApp() {
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", "Services")).setup();
        running.newIntent(push("pns_type", "wallet", "id", "99"));
        ReadableMap event = (ReadableMap) jsCalls().get(jsCalls().size() - 1).args[1];
        assertEquals(4, event.getInt("code"));
        assertEquals("wallet", event.getMap("data").getString("title"));
        assertEquals("99", event.getMap("data").getString("id"));
    }

    @Test
    public void routesEachPushTypeToItsScreen() {
        Intent deepLink = push("pns_type", "deep_link", "url", "https://link.example/open?type=cart");
        assertEquals(Intent.ACTION_VIEW, deepLink.getAction());
        assertEquals("https://link.example/open?type=cart", deepLink.getDataString());
        assertTrue((deepLink.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(push("pns_type", "promo").getBooleanExtra("is_promotional", false));
        Intent brand = push("pns_type", "brand", "id", "9", "title", "Brand X");
        assertEquals("", brand.getStringExtra("title"));
        assertEquals("9", brand.getStringExtra("id"));
        Intent products = push("pns_type", "products", "search_string", "rice");
        assertEquals("rice", products.getStringExtra("query"));
        assertEquals("All Products", products.getStringExtra("title"));
        assertEquals("bayad", push("pns_type", "wallets_receive_growpesos").getStringExtra("pns_type"));
        Intent unknown = push("pns_type", "something_new");
        assertEquals("home", unknown.getStringExtra("pns_type"));
        assertTrue(unknown.getBooleanExtra("from_notification", false));
        push("pns_type", "packed_order", "order_id", "12", "title", "Packed");
        assertEquals("#12", latest.extras.getString(Notification.EXTRA_TITLE));

        // Not posted: no pns_type, a deep link without url, a payload of the engagement SDK.
        int posted = notifications().size();
        assertEquals(null, push("id", "1"));
        assertEquals(null, push("pns_type", "deep_link"));
        assertEquals(null, push("pns_type", "home", "push_from", "moengage"));
        assertEquals(posted, notifications().size());
    }

    @Test
    @Config(application = BackendApp.class)
    public void anImagePushIsPostedWithItsPicture() throws Exception {
        push("pns_type", "category", "id", "4", "message", "New stock", "lp_imageUrl", BackendApp.backend().url() + "/img/promo.png");
        Notification image = null;
        for (int i = 0; i < 100 && (image = notifications().getNotification(10)) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image);
        assertNotNull(image.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("New stock", image.extras.getString(Notification.EXTRA_TEXT));
        Intent opened = shadowOf(image.contentIntent).getSavedIntent();
        assertEquals("category", opened.getStringExtra("pns_type"));
        assertEquals("4", opened.getStringExtra("id"));
        assertTrue(opened.getBooleanExtra("from_notification", false));
        Intent swiped = shadowOf(image.deleteIntent).getSavedIntent();
        assertEquals(MainApplication.getInstance().getPackageName(), swiped.getPackage());
    }
}
