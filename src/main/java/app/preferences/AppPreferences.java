/*
 * Wraps one private SharedPreferences file and offers typed get and set calls keyed by the
 * key-name fields below. Each setter applies its own editor, so later getters see the value at
 * once while the disk write runs in the background. getFloat accepts keys stored as ints,
 * getOrCreateNotificationId creates and keeps a random id, and updatePoints stores parsed points
 * and then pushes an attribute to analytics.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalderex.MainApplication;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Handles all the interactions related to preferences
 */
public class AppPreferences {
    /**
     * Key names for the typed getters and setters; they are public and not final, so code holding
     * an instance can reassign one and redirect later reads and writes.
     */
    public String nameKey = "name";
    public String storeIdKey = "store_id";
    public String deviceTokenKey = "device_token";
    public String jwtTokenKey = "jwt_token";
    public String pointsKey = "Points";
    public String userIdKey = "UserId";
    public String growCreditTermsAcceptedKey = "is_growcredit_terms_accepted";
    public String storeCreditStatusResponseKey = "store_credit_status_response";
    public String storeAppTransitionKey = "is_store_app_transition";
    public String expressEnabledKey = "is_express_enabled";
    public String unreadMessagesCountKey = "unread_messages_count";
    /**
     * Holds the int from getOrCreateNotificationId; a stored -1 counts as no id yet.
     */
    public String unreadNotificationIdKey = "unread_notification_id";
    public String keyAccountKey = "is_key_account";
    public String versionNameKey = "versionName";
    public String billPaymentsTermsAcceptedKey = "is_billpayments_terms_accepted";
    public String userKey = "user_key";
    public String accountIdKey = "account_id";
    public String vendorIdKey = "vendor_id";
    public String guestIdKey = "guest_id";
    public String badgeKey = "badge_count";
    public String balanceKey = "wallet_balance";
    public String settingsKey = "settings";
    public String phoneNumberKey = "phone_number";
    public String detailsSavedKey = "is_details_saved";
    public String loggedInKey = "is_logged_in";
    public String storeNameKey = "store_name";
    public String storeUserNameKey = "store_user_name";
    public String addressKey = "address";
    public String termsAcceptedKey = "is_elista_terms_accepted";
    public String termsPreferencesKey = "terms_preferences";
    public String autoSyncKey = "auto_sync";
    public String growPesosKey = "grow_pesos";

    private final SharedPreferences preferences;

    /**
     * getSharedPreferences returns one shared object per file name within a process, so all
     * instances read and write the same data.
     */
    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("com.riktamtech.salespersondemo", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key, including the notification id; any exception is discarded.
     */
    public void clear() {
        try {
            preferences.edit().clear().apply();
        } catch (Exception e) {

        }
    }

    /**
     * On the first call it finds -1, draws a random int such as 12345, stores it and returns it;
     * later calls return 12345 until clear() runs.
     */
    public int getOrCreateNotificationId() {
        int notificationId = getInt(unreadNotificationIdKey, -1);
        if (notificationId == -1) {
            notificationId = new Random().nextInt();
            setInt(unreadNotificationIdKey, notificationId);
        }
        return notificationId;
    }

    /**
     * If the key holds an int, getFloat throws ClassCastException and the int is read and widened,
     * so a stored 5 returns 5.0f; defaultValue is used only when the key is absent.
     */
    public float getFloat(String key, float defaultValue) {
        try {
            return preferences.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            // A whole number from JS is stored as an int.
            return preferences.getInt(key, 0);
        }
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * A null or unparseable string leaves value at 0, which still overwrites the stored points;
     * the analytics value comes from the application's saved float, not from this value.
     */
    public void updatePoints(String points) {
        float value = 0;
        if (points != null) {
            try {
                value = CastUtil.getFloat(points, 0.0F);
            } catch (Exception ignored) {

            }
        }
        setFloat(pointsKey, value);
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(MainApplication.getAppContext().getString(2131886695), StringUtil.getFormattedPrice(MainApplication.getInstance().getSavedFloat(), 2));
        AnalyticsUtil.setAttributes(attributes);
    }

    public void saveWalletBalance(float balance) {
        setFloat(balanceKey, balance);
    }

    /**
     * Each setter writes one key through its own editor, so several calls are separate apply
     * operations, not one batch.
     */
    public void setFloat(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
