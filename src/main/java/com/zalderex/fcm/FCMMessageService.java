/*
 * Turns incoming Firebase data messages into system notifications that open the app on a screen
 * chosen by the payload's type. onMessageReceived converts the data map into a Bundle, and
 * routeNotification maps the "pns_type" value to a route tag, a request code and route-specific
 * extras. launchWithType tags the intent and passes it to showNotification, which merges the
 * payload into the intent. When "lp_imageUrl" is present, NotificationImageTask downloads the
 * image off the main thread and posts a big-picture notification; otherwise a big-text
 * notification is posted at once. Both paths read the badge count from app preferences and
 * register channel "my_channel_02" on Android O and later.
 */
package com.zalderex.fcm;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalderex.MainActivity;
import com.zalderex.MainApplication;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.receiver.CancelNotificationBroadcastReceiver;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.GeneralUtil;
import com.riktamtech.salespersondemo.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

//FirebaseMessagingService for recieving the push notifications in Firebase
public class FCMMessageService extends FirebaseMessagingService {
    /**
     * Splits image notifications into two steps: doInBackground fetches the bitmap, and
     * onPostExecute builds and posts the notification on the main thread. The tap intent comes
     * through execute rather than the constructor and is kept in a field between the two steps.
     * requestCode serves both as the PendingIntent request code and as the notification id.
     */
    public class NotificationImageTask extends AsyncTask<Object, Void, Bitmap> {
        private final Context context;
        private final int requestCode;
        private final Bundle extras;
        private final int badgeCount;
        private Intent intent;

        public NotificationImageTask(Context context, int requestCode, Bundle extras, int badgeCount) {
            this.context = context;
            this.extras = extras;
            this.requestCode = requestCode;
            this.badgeCount = badgeCount;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            // Saved here because onPostExecute receives only the bitmap; execute must be called
            // with the Intent as its first argument.
            this.intent = ((Intent) params[0]);
            try {
                // A missing or malformed URL ends in the MalformedURLException branch below, and
                // the task returns null.
                URL url = new URL(extras.getString("lp_imageUrl"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        // decodeStream yields null when the bytes are not a decodable image. The
                        // nested finally blocks close the stream first and then disconnect, even
                        // when decoding throws.
                        return BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Every failure lands here, yet onPostExecute still posts the notification, handing a
            // null bitmap to BigPictureStyle.
            return null;
        }

        @Override
        @SuppressLint("UnspecifiedImmutableFlag")
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent;
            // From Android S on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added only there. FLAG_UPDATE_CURRENT makes a later call with the same request code
            // and an intent equal apart from extras reuse the existing PendingIntent and replace
            // its extras with the newest payload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // The swipe action is a broadcast to this app's receiver carrying the payload extras.
            // It uses request code 10 like the content intent.
            Intent deleteNotificationIntent = new Intent("notification.swipe.right").setPackage(getPackageName());
            deleteNotificationIntent.putExtras(extras);
            // getImmutableFlags yields FLAG_IMMUTABLE on S and later and 0 below, so the broadcast
            // flags follow the same version split as the content intent.
            PendingIntent deleteIntent = PendingIntent.getBroadcast(context, requestCode, deleteNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | getImmutableFlags(FCMMessageService.this));

            Uri notificationSound = Uri.parse("android.resource://" + getPackageName() + "/2131689508");
            // The drawable is resolved by name at run time; getIdentifier returns 0 when no
            // drawable of that name exists.
            int notificationIcon = getResources().getIdentifier("growsari_icon", "drawable", getPackageName());
            Bitmap icon = BitmapFactory.decodeResource(getResources(), notificationIcon);
            // This builder is created without a channel id, which is supplied by setChannelId
            // below. The title falls back to "Marketplace" when "title" is absent, and unlike the
            // text path it ignores "order_id".
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(notificationIcon)
                            .setContentTitle(extras.containsKey("title") ? extras
                                    .getString("title") : "Marketplace")
                            .setContentText(extras.getString("message"))
                            .setAutoCancel(true)
                            .setSound(notificationSound)
                            .setContentIntent(contentIntent)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                            .setDeleteIntent(deleteIntent)
                            .setLargeIcon(icon)
                            .setChannelId("my_channel_02")
                            .setNumber(badgeCount)
                            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("my_channel_02", "Marketplace Messages", NotificationManager.IMPORTANCE_HIGH);
                // Recreating a channel with an existing id does not change its badge setting, so
                // whichever path creates "my_channel_02" first fixes it. That is either this
                // badgeCount > 0 test or the constant true in showNotification.
                channel.setShowBadge(badgeCount > 0);
                mNotificationManager.createNotificationChannel(channel);
            } else {
                // Channels exist only from Android O. Older versions pass the badge count to the
                // launcher badge here.
                ShortcutBadger.applyCount(MainApplication.getAppContext(), badgeCount);
            }
            // Because the notification id is the fixed requestCode, each new image notification
            // replaces the previous one instead of stacking.
            mNotificationManager.notify(requestCode, mBuilder.build());
        }
    }

    /**
     * Source of the ids for text notifications, which also serve as request codes for their swipe
     * intents.
     */
    private final Random random = new Random();

    /**
     * Emits the module message first, stores the route tag under the pns_type string key, and then
     * builds the notification from the merged intent.
     */
    private void launchWithType(String type, Intent intent, int requestCode, Bundle extras) {
        LoadActivityModule.sendMessagesEmitter();
        intent.putExtra(getString(R.string.pns_type), type);
        showNotification(intent, requestCode, extras);
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private void showNotification(Intent intent, int requestCode, Bundle extras) {

        // Defaults to 0 when the badge key was never stored; this class only reads the count and
        // never changes it.
        int badgeCount = MainApplication.getAppPreferences().getInt(MainApplication.getAppPreferences().badgeKey, 0);

        // Marks the launch as coming from a notification and copies the whole payload onto the
        // intent for the activity; the extras the route set (type tag, title, query, id) win.
        intent.putExtra(getString(R.string.from_notification), true);
        // The route's extras are snapshotted before the payload is merged and written back
        // afterwards, so the route's values overwrite any payload keys of the same name. Example:
        // a "category" payload with title "Sale" leaves title "" on the intent, while the
        // notification still shows "Sale" from extras.
        Bundle routeExtras = intent.getExtras();
        intent.putExtras(extras);
        intent.putExtras(routeExtras);

        // On the image path the task receives 10 as both request code and notification id, in
        // place of the route's requestCode.
        if (extras.containsKey("lp_imageUrl")) {
            new NotificationImageTask(this,
                    10,
                    extras,
                    badgeCount
            ).execute(intent);
        } else {
            // Draws random ints, including negatives, and retries only when a draw equals the id
            // returned by getOrCreateNotificationId.
            int notificationId;
            do {
                notificationId = random.nextInt();
            } while (notificationId == MainApplication.getAppPreferences().getOrCreateNotificationId());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The tap PendingIntent is keyed by the route's request code, so two notifications
                // of one route share it. With FLAG_UPDATE_CURRENT, both then open with the newer
                // payload's extras.
                contentIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri notificationSound = Uri.parse("android.resource://" + getPackageName() + "/2131689508");
            int notificationIcon = getResources().getIdentifier("growsari_icon", "drawable", getPackageName());
            Bitmap icon = BitmapFactory.decodeResource(getResources(), notificationIcon);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, "my_channel_02")
                            .setSmallIcon(notificationIcon)
                            .setLargeIcon(icon)
                            .setContentTitle(extras.containsKey("order_id") ? "#" + extras
                                    .getString("order_id")
                                    : extras.containsKey("title") ? extras
                                    .getString("title") : "Marketplace")
                            .setContentText(extras.getString("message"))
                            .setAutoCancel(true)
                            .setSound(notificationSound)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(extras.getString("message")))
                            .setContentIntent(contentIntent)
                            .setDeleteIntent(createSwipeIntent(this, notificationId, extras))
                            .setChannelId("my_channel_02")
                            .setNumber(badgeCount)
                            .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("my_channel_02", "Marketplace Messages", NotificationManager.IMPORTANCE_HIGH);
                channel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(channel);
            } else {
                ShortcutBadger.applyCount(MainApplication.getAppContext(), badgeCount);
            }
            // Random ids let text notifications accumulate rather than replace one another.
            mNotificationManager.notify(notificationId, mBuilder.build());
        }
    }

    /**
     * A static bridge that returns the given service's version-dependent PendingIntent flags; the
     * inner task calls it with the outer instance.
     */
    static int getImmutableFlags(FCMMessageService fcmMessageService) {
        return fcmMessageService.getPendingFlags();
    }

    /**
     * An explicit broadcast to CancelNotificationBroadcastReceiver that carries the payload. It is
     * created on the application context so it does not depend on this service's lifetime.
     */
    private PendingIntent createSwipeIntent(Context context, int notificationId, Bundle extras) {
        Intent intent = new Intent(context, CancelNotificationBroadcastReceiver.class);
        intent.putExtras(extras);
        return PendingIntent.getBroadcast(context.getApplicationContext(),
                notificationId,
                intent,
                getPendingFlags());
    }

    /**
     * Below Android S no mutability flag is added, so the PendingIntent keeps the platform's
     * default.
     */
    private int getPendingFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return PendingIntent.FLAG_IMMUTABLE;
        else return 0;
    }

    /**
     * Only delegates to the base class; the app takes no action of its own when messages were
     * deleted on the server.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // The data map is checked by this call first. When the check returns true, the map goes to
        // the other handler and the app's own routing is skipped.
        if (com.moengage.pushbase.c_2.f().i(remoteMessage.getData())){
            com.moengage.firebase.a_2.b.a().k(getApplicationContext(), remoteMessage.getData());
        } else if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> params = remoteMessage.getData();
                // The string map is converted to JSON text and then into a Bundle by GeneralUtil.
                // Because routeNotification also runs inside this try, any exception in
                // conversion, routing or posting is printed and the message is dropped.
                JSONObject object = new JSONObject(params);
                Bundle bundle = GeneralUtil.jsonStringToBundle(object.toString());
                if (bundle != null && bundle.containsKey("pns_type")) {
                    routeNotification(bundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token goes to the other handler first and is then stored under deviceTokenKey in app
        // preferences.
        com.moengage.firebase.a_2.f().l(getApplicationContext(), token);
        // The new token is passed on first, then stored where getDeviceToken reads it.
        MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().deviceTokenKey, token);
    }

    public void routeNotification(Bundle bundle) {
        // The delivered event is logged on every call, including calls that return below because
        // the type is null.
        AnalyticsUtil.logNotificationEvent(getString(R.string.leanplum_event_notification_delivered), bundle, this);
        // Launch Home Activity
        Intent intent = new Intent(this, MainActivity.class);

        // Get notification type from the push notification
        String pushNotificationType = bundle.getString(getString(R.string.pns_type));

        // A null type posts nothing.
        if (pushNotificationType == null) {
            return;
        }

        /*
         * =========================================================================================
         * Launch the correct screen based on the push notification type;
         * Default screen is the Home Page
         * =========================================================================================
         */
        switch (pushNotificationType) {
            case "deep_link":
                if (bundle.containsKey("type_param") && bundle.getString("type_param") != null && !bundle.getString("type_param").isEmpty()) {
                    try {
                        new JSONObject(bundle.getString("type_param"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Replaces the MainActivity intent with an implicit VIEW intent for the payload's
                // "url". A missing url makes Uri.parse throw, and onMessageReceived catches it.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(bundle.getString("url")));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchWithType("deep_link", intent, Constants.NOTIFICATION_ID_URL, bundle);
                return;
            // Types not listed here leave the switch and take the same home route and request code
            // as this case.
            case "home":
                launchWithType("home", intent, Constants.HOME_ACTIVITY, bundle);
                return;
            case "ordering_flow":
                launchWithType("ordering_flow", intent, Constants.NOTIFICATION_ID_ORDERING_FLOW, bundle);
                return;
            case "categories":
                launchWithType("categories", intent, Constants.CATEGORIES_ACTIVITY, bundle);
                return;
            case "category":
                // The id is copied only when non-empty. The empty title is set so that it
                // overrides the payload's title on the intent during the merge in
                // showNotification.
                if (bundle.containsKey("id") && bundle.getString("id") != null && !bundle.getString("id").isEmpty()) {
                    intent.putExtra("id", bundle.getString("id"));
                }
                intent.putExtra("title", "");
                launchWithType("category", intent, Constants.NOTIFICATION_ID_CATEGORY, bundle);
                return;
            case "brand":
                if (bundle.containsKey("id") && bundle.getString("id") != null && !bundle.getString("id").isEmpty()) {
                    intent.putExtra("id", bundle.getString("id"));
                }
                intent.putExtra("title", "");
                launchWithType("brand", intent, Constants.NOTIFICATION_ID_BRAND, bundle);
                return;
            case "products":
                // The query may be null when "search_string" is absent; the title is fixed to "All
                // Products".
                intent.putExtra("query", bundle.getString("search_string"));
                intent.putExtra("title", "All Products");
                launchWithType("products", intent, Constants.PRODUCTS, bundle);
                return;
            case "product":
                if (bundle.containsKey("id") && bundle.getString("id") != null && !bundle.getString("id").isEmpty()) {
                    intent.putExtra("id", bundle.getString("id"));
                }
                // Reuses the "products" route tag but with its own request code, so its
                // PendingIntent stays separate from the "products" case.
                launchWithType("products", intent, Constants.NOTIFICATION_ID_PRODUCT, bundle);
                return;
            case "packed_order":
                launchWithType("packed_order", intent, Constants.ORDER_PACKED, bundle);
                return;
            case "dispatched_order":
                launchWithType("dispatched_order", intent, Constants.ORDER_DISPATCHED, bundle);
                return;
            case "pinakamabenta":
                launchWithType("pinakamabenta", intent, Constants.NOTIFICATION_ID_PINAKAMABENTA, bundle);
                return;
            case "past_orders":
                launchWithType("past_orders", intent, Constants.NOTIFICATION_ID_PAST_ORDERS, bundle);
                return;
            case "cart":
                launchWithType("cart", intent, Constants.NOTIFICATION_ID_CART, bundle);
                return;
            case "bayad":
                launchWithType("bayad", intent, Constants.NOTIFICATION_ID_BAYAD, bundle);
                return;
            case "wallet":
                launchWithType("wallet", intent, Constants.NOTIFICATION_ID_WALLET, bundle);
                return;
            case "delivered_orders":
                launchWithType("delivered_orders", intent, Constants.ORDER_HISTORY_ACTIVITY, bundle);
                return;
            case "promo":
                // Marks the launch as promotional on top of the merged payload.
                intent.putExtra("is_promotional", true);
                launchWithType("promo", intent, Constants.PROMOS_ACTIVITY, bundle);
                return;
            // Shares both the route tag and the request code with "bayad", so the two types reuse
            // one tap PendingIntent.
            case "wallets_receive_growpesos":
                launchWithType("bayad", intent, Constants.NOTIFICATION_ID_BAYAD, bundle);
                return;
        }

        // Default Launch of Home Page
        // Route to Home Page
        launchWithType("home", intent, Constants.HOME_ACTIVITY, bundle);
    }
}
