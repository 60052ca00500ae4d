/*
 * React Native bridge module that turns maps from JavaScript into a native load request and opens
 * the purchase status screen. gotoDigitalTransactionStatusActivity first builds the request
 * through getLoad, then parses the purchase results and collects analytics values. Finally it
 * hands all of these to the app navigator.
 */
package com.zalderex.servicesModule;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.db.KeyValuePair;
import com.zalderex.response.coupons.error.CouponErrorResponse;
import com.zalderex.response.coupons.transaction.CouponTransactionResponse;
import com.zalderex.utils.JSONUtil;

import load.LoadRequest;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class ServicesActivityModule extends ReactContextBaseJavaModule {

    ServicesActivityModule(ReactApplicationContext context) {
        super(context);
    }

    /**
     * Any exception from the map is swallowed and "" is returned instead. A value the map itself
     * returns as null still comes back as null.
     */
    private String getString(ReadableMap readableMap, String key) {
        String value = "";
        try {
            value = readableMap.getString(key);
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    /**
     * JavaScript sees this map as the module's constants, so scripts read the event name
     * NativeEventMap under the key NativeEventName.
     */
    @Override
    @Nullable
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("NativeEventName", "NativeEventMap");
        return constants;
    }

    @ReactMethod
    public LoadRequest getLoad(ReadableMap load) {

        // A new guest id is generated on every call and passed into the request.
        String guest_id = MainApplication.getInstance().generateGuestId();
        // creditAmountToUse must hold numeric text: a missing key gives "" from getString, and
        // Double.parseDouble then throws NumberFormatException.
        LoadRequest loadRequest = new LoadRequest(
                getString(load, "id"),
                getString(load, "name"),
                getString(load, "inputNumber"),
                getString(load, "telcoProviderKey"),
                getString(load, "amount"),
                getString(load, "sku"),
                guest_id,
                false,
                getString(load, "toAccountId"),
                Double.parseDouble(getString(load, "creditAmountToUse"))
        );
        // form_fields is read without the fallback helper and must be a JSON array of objects that
        // Gson maps to KeyValuePair. Pairs are copied into a HashMap, so when a key repeats, the
        // later value wins.
        String formFieldsJson = load.getString("form_fields");
        KeyValuePair[] formFields = new Gson().fromJson(formFieldsJson, KeyValuePair[].class);
        HashMap<String, String> formFieldsHash = new HashMap<>();
        for (KeyValuePair f : formFields) {
            formFieldsHash.put(f.getKey(), f.getValue());
        }
        loadRequest.setFormFields(formFieldsHash);
        return loadRequest;
    }

    @Override
    public String getName() {
        // JavaScript finds this module among the native modules by this name.
        return "ServicesActivityModule";
    }

    /**
     * The purchase map's transactionResponse and errorResponse entries are JSON strings parsed
     * into the coupon types. Each one is left null when the map, the key or the value is absent.
     */
    @ReactMethod
    public void gotoDigitalTransactionStatusActivity(ReadableMap purchaseResponse, ReadableMap transactionResponse, ReadableMap loadRequest) {

        // The request is built before anything else, so bad load data throws here and no screen
        // opens.
        LoadRequest loadRequestParam = getLoad(loadRequest);
        HashMap<String, String> paramExtra = new HashMap<>();
        CouponTransactionResponse couponTransactionResponse;
        CouponErrorResponse couponErrorResponse = null;
        if (purchaseResponse != null && purchaseResponse.hasKey("transactionResponse")) {
            if (purchaseResponse.getString("transactionResponse") != null) {
                couponTransactionResponse = (CouponTransactionResponse) JSONUtil.fromJson(purchaseResponse.getString("transactionResponse"), CouponTransactionResponse.class);
            } else {
                couponTransactionResponse = null;
            }
        } else {
            couponTransactionResponse = null;
        }
        if (purchaseResponse != null && purchaseResponse.hasKey("errorResponse")) {
            if (purchaseResponse.getString("errorResponse") != null) {
                couponErrorResponse = (CouponErrorResponse) JSONUtil.fromJson(purchaseResponse.getString("errorResponse"), CouponErrorResponse.class);
            }
        }

        // Each of the five analytics values is copied only when its key is present with a non-null
        // value. The map key is the analytics parameter name from string resources, so
        // app_session_id, for example, is stored under the responseID parameter.
        if (transactionResponse != null && transactionResponse.hasKey("app_session_id")) {
            if (transactionResponse.getString("app_session_id") != null) {
                paramExtra.put(getReactApplicationContext().getString(R.string.analytics_param_responseID), transactionResponse.getString("app_session_id"));
            }
        }
        if (transactionResponse != null && transactionResponse.hasKey("start_time")) {
            if (transactionResponse.getString("start_time") != null) {
                paramExtra.put(getReactApplicationContext().getString(R.string.analytics_param_startTime), transactionResponse.getString("start_time"));
            }
        }
        if (transactionResponse != null && transactionResponse.hasKey("provider")) {
            if (transactionResponse.getString("provider") != null) {
                paramExtra.put(getReactApplicationContext().getString(R.string.analytics_param_provider), transactionResponse.getString("provider"));
            }
        }
        if (transactionResponse != null && transactionResponse.hasKey("service")) {
            if (transactionResponse.getString("service") != null) {
                paramExtra.put(getReactApplicationContext().getString(R.string.analytics_param_service), transactionResponse.getString("service"));
            }
        }
        if (transactionResponse != null && transactionResponse.hasKey("payment_option")) {
            if (transactionResponse.getString("payment_option") != null) {
                paramExtra.put(getReactApplicationContext().getString(R.string.analytics_param_paymentType), transactionResponse.getString("payment_option"));
            }
        }
        MainApplication.getInstance().getNavigator().gotoPurchaseCouponStatusActivity(couponTransactionResponse, couponErrorResponse, loadRequestParam, paramExtra);
    }

    @Override
    public void initialize() {
        super.initialize();
    }
}
