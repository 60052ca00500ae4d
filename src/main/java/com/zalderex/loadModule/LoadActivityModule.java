/*
 * Carries messages both ways between native code and JavaScript. Outgoing, the static helpers wrap
 * a code and a ReactData in a ReactInfo, turn it into JSON with Gson, rebuild it as a WritableMap
 * and emit it as "NativeEventMap" through the emitter captured in initialize. Incoming, bridge
 * methods save preferences, grow-credit services and credit status, and clear stored data. JS
 * replies to native requests through sendDataToNative, which hands them to the one registered
 * listener. Both the emitter and the listener are static, so the static helpers can run without a
 * module instance, but events can only go out after initialize has run.
 */
package com.zalderex.loadModule;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.cart.StoredItemRepository;
import app.model.account.AccountInfo;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.zalderex.MainApplication;
import com.zalderex.db.CartItem;
import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.CastUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.ConversionUtil;
import com.zalderex.utils.JSONUtil;
import com.zalderex.utils.OnDataReceivedListener;
import com.zalderex.utils.ReactData;
import com.zalderex.utils.ReactInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadActivityModule extends ReactContextBaseJavaModule {

    /**
     * Static so the static emitters can reach it; it stays null until initialize runs, and then
     * emit throws inside invokeRN's try and the event is dropped.
     */
    private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

    /** Receives the next reply JS sends through sendDataToNative (code 6 asks for brand names). */
    private static OnDataReceivedListener onDataReceivedListener;

    LoadActivityModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("NativeEventName", "NativeEventMap");
        return constants;
    }

    @Override
    public String getName() {
        return "LoadActivityModule";
    }

    @Override
    public void initialize() {
        super.initialize();
        eventEmitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }

    /**
     * The round trip through a JSON string is needed because emit takes a WritableMap, not a Java
     * bean. Any failure in serializing, parsing or emitting is printed, and nothing is sent.
     */
    public static void invokeRN(ReactInfo data) {
        Gson gson = new Gson();
        try {
            String json = gson.toJson(data);
            WritableMap writableMap = convertJsonToMap(new JSONObject(json));
            eventEmitter.emit("NativeEventMap", writableMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static EService fetchEServiceFromDB(String serviceName) {
        return ServiceHelper.loadByServiceName(serviceName);
    }

    /**
     * Every outgoing event goes through here, so JS always receives an object with code and data
     * fields.
     */
    public static void setReactInfo(int code, ReactData reactData) {
        ReactInfo reactInfo = new ReactInfo();
        reactInfo.setCode(code);
        reactInfo.setData(reactData);
        invokeRN(reactInfo);
    }

    public static void sendPNSEmitter(ReactData reactData) {
        setReactInfo(Constants.REACT_CODE_PNS, reactData);
    }

    /**
     * A deep link carries the same type, id, query and merchant_id as a push, so it takes the push
     * code.
     */
    public static void sendDeeplinkEmitter(ReactData reactData) {
        setReactInfo(Constants.REACT_CODE_PNS, reactData);
    }

    /**
     * Only one listener is held; a new call replaces the previous one, and null stops replies from
     * being delivered.
     */
    public static void setOnDataReceivedListener(OnDataReceivedListener listener) {
        onDataReceivedListener = listener;
    }

    /**
     * JS answers a request (such as code 6, {brandId: name}) here. The entries reach the listener as
     * a HashMap on the main thread, since listeners update views.
     */
    @ReactMethod
    public void sendDataToNative(ReadableMap data) {
        // Read into a local first, so the posted lambda calls the listener that was set when the
        // reply arrived, even if the field changes before the main thread runs it.
        OnDataReceivedListener listener = onDataReceivedListener;
        if (listener != null) {
            Map<String, Object> map = ConversionUtil.toMap(data);
            // A null result from toMap becomes an empty map, so the listener is still called once
            // for every reply.
            HashMap<String, Object> reply = map != null ? new HashMap<>(map) : new HashMap<>();
            new Handler(Looper.getMainLooper()).post(() -> listener.onDataReceived(reply));
        }
    }

    /**
     * Emits the bottom-tab code with the title "Products" and then finishes the activity held as
     * the application context.
     */
    public static void navigateToProducts() {
        ReactData reactData = new ReactData();
        reactData.setTitle("Products");
        setReactInfo(Constants.REACT_CODE_BOTTOM_TAB, reactData);
        ((Activity)MainApplication.getAppContext()).finish();
    }

    /**
     * Left empty: JS's NativeEventEmitter calls addListener and removeListeners on the module, and
     * events still go out through eventEmitter without them.
     */
    @ReactMethod
    public void addListener(String eventName) {

    }

    @ReactMethod
    public void removeListeners(Integer count) {

    }

    /**
     * Answers with an empty string when no device token has been saved.
     */
    @ReactMethod
    public static void getDeviceToken(Callback successCallback) {
        String token = MainApplication.getAppPreferences().getString("device_token", "");
        successCallback.invoke(token);
    }

    @ReactMethod
    public static void getMessagesLastUpdatedAt(Callback successCallback) {
        // Answers with an empty string when no timestamp has been saved.
        String lastUpdatedAt = MainApplication.getAppPreferences().getString("messages_last_updated_at_RN", "");
        successCallback.invoke(lastUpdatedAt);
    }

    @ReactMethod
    public void savePreferences(ReadableMap pref) {
        if (pref != null) {
            Map<String, Object> prefMap = ConversionUtil.toMap(pref);
            boolean isUserIdUpdated = false;
            if (prefMap != null && !prefMap.isEmpty()) {
                // Each entry is saved first. If its key matches userIdKey, ignoring case,
                // setUserId is called after the new value is already stored.
                for (Map.Entry<String, Object> entry : prefMap.entrySet()) {
                    savePrefValue(entry.getKey(), entry.getValue());
                    if (entry.getKey().equalsIgnoreCase(MainApplication.getAppPreferences().userIdKey)) {
                        AnalyticsUtil.setUserId();
                        isUserIdUpdated = true;
                    }
                }
            }
            // A sync runs only when a user id came in and auto-sync is on; auto-sync counts as on
            // when it has never been set.
            if (MainApplication.getAppPreferences().getBoolean(MainApplication.getAppPreferences().autoSyncKey,true) && isUserIdUpdated) {
                MainApplication.getInstance().syncIfLoggedIn();
            }
        }
    }

    /**
     * Nested objects are converted by recursion. Any value that is not an object, Boolean,
     * Integer, Double or String falls to the string branch. For example, an array becomes its JSON
     * text, and a Long such as 3000000000 becomes "3000000000".
     */
    private static WritableMap convertJsonToMap(JSONObject jsonObject) throws JSONException {
        WritableMap map = new WritableNativeMap();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, convertJsonToMap((JSONObject) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                map.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                map.putString(key, (String) value);
            } else {
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    @ReactMethod
    public void saveBottomNavigationTabsStates(ReadableMap tabs) {
        Map<String, Object> stringObjectMap = ConversionUtil.toMap(tabs);
        // toMap gives null for an empty or null map: nothing to save then.
        if (stringObjectMap == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : stringObjectMap.entrySet()) {
            savePrefValue(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Only Integer, String, Double (written as a float) and Boolean values are written. Values of
     * any other type are skipped without notice.
     */
    private void savePrefValue(String key, Object value) {
        if (value instanceof Integer) {
            MainApplication.getAppPreferences().setInt(key, (Integer) value);
        } else if (value instanceof String) {
            MainApplication.getAppPreferences().setString(key, (String) value);
        } else if (value instanceof Double) {
            MainApplication.getAppPreferences().setFloat(key, ((Double) value).floatValue());
        } else if (value instanceof Boolean) {
            MainApplication.getAppPreferences().setBoolean(key, (Boolean) value);
        }
    }

    /**
     * Written as a float under growPesosKey, replacing any earlier value.
     */
    @ReactMethod
    public void setGrowPesos(float growPesos) {
        MainApplication.getAppPreferences().setFloat(MainApplication.getAppPreferences().growPesosKey, growPesos);
    }

    @ReactMethod
    public void saveGrowCreditServices(ReadableArray array) {
        // A null or empty array clears the user data outright.
        if (array == null || array.toArrayList().isEmpty()) {
            MainApplication.getInstance().setUserData(null);
            return;
        }
        ArrayList<CartItem> listOfItems = new ArrayList<>();
        StoredItemRepository itemRepository = MainApplication.getInstance().getUserData();
        // Each map is handled on its own. If an entry throws, for example because it lacks "id",
        // that entry is skipped and the rest are still read.
        for (int i = 0; i < array.size(); i++) {
            ReadableMap readableMap = array.getMap(i);
            if (readableMap != null) {
                try {
                    // JS numbers arrive as doubles, and the int cast truncates them, so 12.9 gives
                    // 12.
                    int serviceId = (int) readableMap.getDouble("id");
                    // An entry without a status gets status 1.
                    int status = (readableMap.hasKey("status")) ? (int) readableMap.getDouble("status") : 1;
                    String serviceName = (readableMap.hasKey("service_name")) ? readableMap.getString("service_name") : "";
                    String interestType = (readableMap.hasKey("interest_type")) ? readableMap.getString("interest_type") : "";
                    // The flag is read as a number, truncated to an int and passed to CastUtil as
                    // text, with false as the fallback; a missing key gives false.
                    boolean allowSmallerCredit = (readableMap.hasKey("allow_smaller_credit")) && CastUtil.getBoolean("" + (int) readableMap.getDouble("allow_smaller_credit"), false);
                    double interest = (readableMap.hasKey("credit_interest")) ? CastUtil.getDouble("" + readableMap.getDouble("credit_interest"), 0.0) : 0.0;
                    // The three limit fields are read as strings and parsed by CastUtil, with 0.0
                    // used when a key is missing or the text will not parse.
                    double maxLimit = (readableMap.hasKey("max_limit")) ? CastUtil.getDouble(readableMap.getString("max_limit"), 0.0) : 0.0;
                    double totalBalance = (readableMap.hasKey("total_balance")) ? CastUtil.getDouble(readableMap.getString("total_balance"), 0.0) : 0.0;
                    double availableLimit = (readableMap.hasKey("available_limit")) ? CastUtil.getDouble(readableMap.getString("available_limit"), 0.0) : 0.0;
                    String type = (readableMap.hasKey("type")) ? readableMap.getString("type") : "";

                    CartItem item = new CartItem(serviceId, status, serviceName, interestType, allowSmallerCredit, interest, maxLimit, totalBalance, availableLimit, type);
                    listOfItems.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The repository is replaced only when at least one item was built; if every entry failed,
        // the stored data stays as it was.
        if (!listOfItems.isEmpty()) {
            itemRepository.setItems(listOfItems);
            MainApplication.getInstance().setUserData(itemRepository);
        }
    }

    @ReactMethod
    public void saveGrowCreditStatus(ReadableMap readableMap) {
        if (readableMap == null) {
            return;
        }
        Map<String, Object> jsonMap = ConversionUtil.toMap(readableMap);

        if (jsonMap != null && !jsonMap.isEmpty()) {
            // Only the entry whose key matches storeCreditStatusResponseKey, ignoring case, is
            // used. Its JSON is parsed into an AccountInfo, given a day flag and written back
            // under the same key. Any error in an entry is ignored.
            for (Map.Entry<String, Object> objectEntry : jsonMap.entrySet()) {
                try {
                    if (objectEntry.getKey().equalsIgnoreCase(MainApplication.getAppPreferences().storeCreditStatusResponseKey)) {
                        String statusJson = (String) objectEntry.getValue();
                        AccountInfo accountInfo = (AccountInfo) JSONUtil.fromJson(statusJson, AccountInfo.class);
                        if (accountInfo != null) {
                            // The collection days are split on commas with any spaces around them,
                            // so "Mon , Thu" gives ["Mon", "Thu"]; only the first day sets the
                            // flag.
                            List<String> items = Arrays.asList(accountInfo.getCollectionDay().split("\\s*,\\s*"));
                            if (items != null && !items.isEmpty()) {
                                accountInfo.setFlag(getVisitDateIndex(items.get(0)));
                            }
                            Gson gson = new Gson();
                            String json = gson.toJson(accountInfo);
                            MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().storeCreditStatusResponseKey, json);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * MON through SAT map to 2 through 7, with case ignored, so "tue" gives 3. SUN, full day
     * names, null or empty text all give 1.
     */
    private int getVisitDateIndex(String label) {
        int defaultIndex = 1;
        if (label == null || label.isEmpty()) {
            return defaultIndex;
        }
        switch (label.toUpperCase()) {
            case "MON":
                return 2;
            case "TUE":
                return 3;
            case "WED":
                return 4;
            case "THU":
                return 5;
            case "FRI":
                return 6;
            case "SAT":
                return 7;
            default:
                return defaultIndex;
        }
    }

    /**
     * Wipes every app preference and then all rows ServiceHelper holds.
     */
    @ReactMethod
    public void clearData() {
        MainApplication.getAppPreferences().clear();
        // delete all data
        ServiceHelper.deleteAll();
    }

    /**
     * The unread count travels as text in the query field, so 5 is sent as "5" and a count that
     * was never stored is sent as "0". Any failure is printed, and no event is sent.
     */
    public static void sendMessagesEmitter() {
        try {
            ReactData reactData = new ReactData();
            reactData.setTitle("Messages Data");
            String query = "";
            query += MainApplication.getAppPreferences().getInt(MainApplication.getAppPreferences().unreadMessagesCountKey, 0);
            reactData.setQuery(query);
            setReactInfo(Constants.REACT_CODE_MESSAGES, reactData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag; no event is sent to JS here.
     */
    public static void toggleExpressTab(boolean isVisible) {
        MainApplication.getAppPreferences().setBoolean(MainApplication.getAppPreferences().expressEnabledKey, isVisible);
    }

    /**
     * Only calls Constants.dismissBadge; nothing here shows a notification.
     */
    @ReactMethod
    public void showUnreadNotification() {
        Constants.dismissBadge();
    }

    /**
     * Not exposed to JS. The dialog is built on the application context cast to AppCompatActivity.
     * It opens only when link sharing is available, with imageUrl as the link and code as the
     * quote.
     */
    public void showFBDialog(String imageUrl, String code) {
        FacebookDialogBase shareDialog = new ShareDialog((AppCompatActivity)MainApplication.getAppContext());

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(imageUrl))
                    .setQuote(code)
                    .build();
            shareDialog.show(linkContent);
        }
    }
}
