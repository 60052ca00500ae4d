/*
 * Collects shared constant values read across the app, plus one helper, dismissBadge, that clears
 * the app's badge. The constants cover status strings, notification ids, screen request and result
 * codes, HTTP status codes, wallet API response codes, form field keys, tab titles and storage
 * names. The constants hold no state and need no call order. dismissBadge reads the preferences
 * and context through MainApplication, then uses the Android notification manager or
 * ShortcutBadger depending on the OS level.
 */
package com.zalderex.utils;

import me.leolin.shortcutbadger.ShortcutBadger;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zalderex.MainApplication;

public class Constants {

    public static final String APPID_GROWKITCHEN = "GrowKitchen";
    /**
     * Telco status strings; success is spelled SUCCESSFUL, so a comparison against a literal
     * SUCCESS would not match.
     */
    public static final String TELCO_PROGRESS = "PROGRESS";
    public static final String TELCO_SUCCESS = "SUCCESSFUL";
    public static final String TELCO_PENDING = "PENDING";

    /**
     * This is a storage key, not a time value, so renaming it would make reads miss whatever was
     * saved under the old name.
     */
    public static final String MESSAGES_LAST_UPDATED_AT = "messages_last_updated_at_RN";
    /**
     * Three load-request states: 0 for no status yet, 1 for success or pending, -1 for failure, so
     * failure is the only negative value.
     */
    public static final int LOAD_REQUEST_NO_STATUS = 0;
    public static final int LOAD_REQUEST_SUCCESS_OR_PENDING = 1;
    public static final int LOAD_REQUEST_FAILED = -1;

    public static final String SERVICE_TYPE_REMITTANCE = "service_type_remittance";
    public static final String SERVICE_TYPE_SUPERSARI = "service_type_supersari";
    /**
     * Notification ids; if they are passed to NotificationManager.notify, a reused id replaces the
     * notification already shown under it, so the values need to stay distinct.
     */
    public static final int NOTIFICATION_ID_CATEGORY = 10001;
    public static final int NOTIFICATION_ID_BRAND = 10002;
    public static final int NOTIFICATION_ID_BAYAD = 10003;
    public static final int NOTIFICATION_ID_URL = 10004;
    public static final int NOTIFICATION_ID_PRODUCT = 10006;
    public static final int NOTIFICATION_ID_ORDERING_FLOW = 10007;
    public static final int NOTIFICATION_ID_PINAKAMABENTA = 10008;
    public static final int NOTIFICATION_ID_PAST_ORDERS = 10010;
    public static final int NOTIFICATION_ID_WALLET = 10011;
    public static final int NOTIFICATION_ID_CART = 10012;
    /**
     * Numeric screen and request codes; some values repeat (CATEGORIES_ACTIVITY and REACT_CODE_PNS
     * are both 4, REQUEST_CODE and ACTIVITY_RESULT_OTP_CODE are both 100), so code that sees only
     * the number cannot tell those pairs apart.
     */
    public static final int PROMOS_ACTIVITY = 20;
    public static final int REACT_CODE_BOTTOM_TAB = 3;
    public static final int REACT_CODE_UNAUTHORIZED = 2;

    public static final int ORDER_HISTORY_ACTIVITY = 8;
    public static final String DB_MERCHANTS = "merchants";
    /**
     * Changing this file name would open a different SQLite file than the one already on the
     * device.
     */
    public static final String DATABASE_SQLITE_NAME = "market_place.sqlite";
    public static final String SENDER_DETAILS = "Sender Details";
    public static final String RECEIVER_DETAILS = "Receiver Details";
    public static final String MERCHANT_TYPE_PADALA = "Supersari Padala";
    public static final String SEND_MONEY = "Send Money";
    /**
     * Field keys for form data, covering the id, sender, receiver, parcel, quotation and signature
     * sections, each as an exact lowercase string.
     */
    public static final String FORM_FIELD_ID = "id";
    public static final String FORM_FIELD_SENDER_INFO = "sender_info";
    public static final String FORM_FIELD_RECIEVER_INFO = "receiver_info";
    public static final String FORM_FIELD_PARCEL_DETAILS = "parcel_details";
    public static final String FORM_FIELD_QUOTATION = "quotation";
    public static final String FORM_FIELD_SIGNATURE = "signature";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String PAY_LATER = "pay_later";
    public static final String WALLETS = "wallets";
    public static final String GROW_COINS = "grow_coins";
    public static final String TAB_ACCOUNT = "Account";
    public static final String TAB_PRODUCTS = "Products";
    public static final String TAB_EXPRESS = "Express";
    public static final String TAB_SERVICES = "Services";
    public static final int REACT_CODE_PNS = 4;
    public static final int CATEGORIES_ACTIVITY = 4;
    public static final int REACT_CODE_MESSAGES = 11;
    public static final String INBOUND = "INBOUND";
    public static final String OUTBOUND = "OUTBOUND";
    /**
     * Payment method values; REMITTANCE_PAYMENT_GROWCREDIT and EXPRESS_PAYMENT_PAYLATER hold the
     * same string "growcredit", so equals checks treat them as one method.
     */
    public static final String REMITTANCE_PAYMENT_GROWCOINS = "growcoins";
    public static final String REMITTANCE_PAYMENT_GROWCREDIT = "growcredit";
    public static final String EXPRESS_PAYMENT_GROWPESOS = "growpesos";
    public static final String EXPRESS_PAYMENT_PAYLATER = "growcredit";
    public static final int REACT_CODE_GROWCREDIT_TERMS = 10;
    public static final String PENALIZE = "PENALIZE";
    public static final String RETURN = "RETURN";
    public static final String MERCHANT_TYPE_DELIVERY = "delivery";
    public static final String TAB_MESSAGES = "Messages";
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_CODE_WALLET_TERMS = 1001;
    /**
     * Standard HTTP status codes: 200 OK, 400 Bad Request, 401 Unauthorized, 403 Forbidden and 422
     * Unprocessable Entity.
     */
    public static final int RESPONSE_STATUS_CODE_SUCCESS = 200;
    public static final int RESPONSE_STATUS_CODE_FORBIDDEN = 403;
    public static final int RESPONSE_STATUS_CODE_UNPROCESSABLE_ENTITY = 422;
    public static final String SELECT = "select";
    public static final String GROWCREDIT_INTEREST_TYPE_PESO = "PESO";
    public static final String GROWCREDIT_INTEREST_TYPE_PERCENTAGE = "PERCENTAGE";
    public static final int REQUEST_CODE_INFO = 2001;
    public static final int MENU_MERCHANTS = 1;
    public static final int ACTIVITY_PUDO_CODE = 101;
    public static final int ACTIVITY_RESULT_OTP_CODE = 100;
    public static final int ACTIVITY_RESULT_SIGNATURE_CODE = 104;
    public static final int REQUEST_CODE_CAMERA = 20000;
    public static final int RESPONSE_STATUS_CODE_AUTHENTICATION_ERROR = 401;
    public static final int RESPONSE_STATUS_CODE_INVALID_DATA = 400;
    /**
     * Wallet API codes fall in ranges: 1025-1026 for the unprefixed pair, 1100-1106 for the GPESO
     * constants and 1203-1206 for the other wallet; within a range the value order differs from
     * the name order.
     */
    public static final int WALLET_API_RESPONSE_CODE_GCASH_AMOUNT_TOO_BIG = 1205;
    public static final int WALLET_API_RESPONSE_CODE_GCASH_INVALID_AMOUNT = 1206;
    public static final int WALLET_API_RESPONSE_CODE_GCASH_WALLET_CAPACITY_EXCEEDED = 1203;
    public static final int WALLET_API_RESPONSE_CODE_GCASH_WALLET_BALANCE_EXCEEDED = 1204;
    public static final int WALLET_API_RESPONSE_CODE_AMOUNT_TOO_BIG = 1026;
    public static final int WALLET_API_RESPONSE_CODE_INVALID_AMOUNT = 1025;
    public static final int WALLET_API_RESPONSE_CODE_GPESO_ERROR = 1100;
    public static final int WALLET_API_RESPONSE_CODE_GPESO_WALLET_CAPACITY_EXCEEDED = 1103;
    public static final int WALLET_API_RESPONSE_CODE_GPESO_WALLET_BALANCE_EXCEEDED = 1104;
    public static final int WALLET_API_RESPONSE_CODE_GPESO_AMOUNT_TOO_BIG = 1105;
    public static final int WALLET_API_RESPONSE_CODE_GPESO_INVALID_AMOUNT = 1106;
    public static final int TIMEOUT_READ_REMITTANCE = 150;
    public static final int ORDER_DISPATCHED = 51;
    public static final int ORDER_PACKED = 52;
    public static final int PRODUCTS = 57;
    public static final int HOME_ACTIVITY = 10;


    /**
     * Acts only when getInt for badgeKey returns 0, with 0 also passed as the default; any other
     * count leaves notifications and badge untouched.
     */
    public static void dismissBadge() {
        if (MainApplication.getAppPreferences().getInt(MainApplication.getAppPreferences().badgeKey, 0) == 0) {
            // Notification channels exist only from Android O (API 26). Older versions go through
            // ShortcutBadger instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel my_channel_02 is created with badges off before anything is cancelled;
                // per the platform, re-creating an existing channel id updates only its name and
                // description, so setShowBadge(false) takes effect only when the channel is first
                // created.
                NotificationManager notificationManager = (NotificationManager) MainApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel("my_channel_02",
                        "Marketplace", NotificationManager.IMPORTANCE_HIGH);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
                // cancelAll removes every notification this app has posted, and with them any
                // badge those notifications produced.
                notificationManager.cancelAll();
            } else {
                // Below Android O the badge is a launcher count, which ShortcutBadger resets for
                // this context.
                ShortcutBadger.removeCount(MainApplication.getAppContext());
            }
        }
    }

}
