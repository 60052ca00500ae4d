/*
 * Lets JavaScript open native PUDO and partner-selection screens. Each bridge method parses the
 * JSON string under the "data" key into a MerchantPayload and copies its merchant list into a
 * Bundle under "merchant". Two methods add a fixed screen or service value, and then each hands
 * the Bundle to a Navigator.
 */
package com.zalderex.expressModule;

import merchant.MerchantPayload;

import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zalderex.MainApplication;
import com.zalderex.utils.JSONUtil;
import com.zalderex.utils.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class ExpressActivityModule extends ReactContextBaseJavaModule {

    private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

    ExpressActivityModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Exposes NativeEventName so JS can subscribe to the same "NativeEventMap" event name that
     * native code emits under.
     */
    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("NativeEventName", "NativeEventMap");
        return constants;
    }

    @Override
    public String getName() {
        return "ExpressActivityModule";
    }

    @Override
    public void initialize() {
        super.initialize();
        eventEmitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }

    @ReactMethod
    public void navigateToPUDODashboardActivity(ReadableMap merchantPayload) {
        MerchantPayload payload = (MerchantPayload) JSONUtil.fromJson(merchantPayload.getString("data"), MerchantPayload.class);
        // The list is copied into an ArrayList so the Bundle always receives a Serializable value,
        // whatever List type getData returns.
        ArrayList merchantArrayList = new ArrayList<>(payload.getData());
        Bundle bundle = new Bundle();
        bundle.putSerializable("merchant", merchantArrayList);
        // The dashboard gets the fixed pudoScreen value INBOUND next to the merchants.
        bundle.putString("pudoScreen", "INBOUND");
        MainApplication.getInstance().getNavigator().goToPUDODashboardActivity(bundle);
    }

    @ReactMethod
    public void navigateToPUDOScanningActivity(ReadableMap qrScannerPayload) {
        MerchantPayload payload = (MerchantPayload) JSONUtil.fromJson(qrScannerPayload.getString("data"), MerchantPayload.class);
        ArrayList merchantArrayList = new ArrayList<>(payload.getData());
        Bundle bundle = new Bundle();
        bundle.putSerializable("merchant", merchantArrayList);
        // Unlike the other two methods, this one builds its own Navigator on the application
        // context instead of using the one held by MainApplication.
        Navigator navigator = new Navigator(MainApplication.getAppContext());
        navigator.goToPUDOScanningActivity(bundle);
    }

    @ReactMethod
    public void navigateToSelectPartnerActivity(ReadableMap merchantPayload) {
        MerchantPayload payload = (MerchantPayload) JSONUtil.fromJson(merchantPayload.getString("data"), MerchantPayload.class);
        ArrayList merchantArrayList = new ArrayList<>(payload.getData());
        Bundle bundle = new Bundle();
        bundle.putSerializable("merchant", merchantArrayList);
        // The partner screen gets a fixed service_type alongside the merchants.
        bundle.putString("service_type", "service_type_supersari");
        MainApplication.getInstance().getNavigator().goToSelectPartnerActivity(bundle);
    }
}
