package com.zalderex.loadModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.zalderex.BackendApp;
import com.zalderex.MainApplication;
import com.zalderex.db.CartItem;
import com.zalderex.fbNativeModule.FBModule;
import com.zalderex.ui.account.DeliveryCompleteActivity;
import com.zalderex.ui.account.rewards.CustomerCouponsActivity;
import com.zalderex.ui.ecom.express.ExpressHomeScreenActivity;
import com.riktamtech.salespersondemo.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.zalderex.db.e_services.EService;
import com.zalderex.db.e_services.ServiceHelper;

import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityModuleTest {

    private static ReactContext react() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    private static LoadActivityModule module() {
        return (LoadActivityModule) react().getNativeModule("LoadActivityModule");
    }

    @Test
    @Config(application = BackendApp.class)
    public void screensSendEventsToJsAndTheCouponsScreenGetsItsReply() throws Exception {
        ReactContext context = react();
        ((FBModule) context.getNativeModule("LogFBEventModule")).LogFBEvents("Load Purchased", JavaOnlyMap.of("sku", "LOAD50", "amount", 50, "first", true));

        // Leaving the Express screen takes JS back to the products tab.
        ExpressHomeScreenActivity express = Robolectric.buildActivity(ExpressHomeScreenActivity.class).setup().get();
        express.onBackPressed();
        List<ReactContext.JSCall> calls = context.getJSCalls();
        assertEquals("Products", ((ReadableMap) calls.get(calls.size() - 1).args[1]).getMap("data").getString("title"));
        assertTrue(express.isFinishing());

        // The coupons screen asks JS for its brands' names (code 6) and shows the names JS sends back.
        CustomerCouponsActivity coupons = Robolectric.buildActivity(CustomerCouponsActivity.class).setup().get();
        for (int i = 0; i < 200 && context.getJSCalls().size() == calls.size(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ReadableMap event = (ReadableMap) context.getJSCalls().get(calls.size()).args[1];
        assertEquals(6, event.getInt("code"));
        assertEquals("[\"B-SN\",\"B-SW\"]", event.getMap("data").getMap("rules").getString("brand_id"));
        module().sendDataToNative(JavaOnlyMap.of("B-SN", "SnackCo", "B-SW", "SwiftCourier"));
        ShadowLooper.idleMainLooper();
        RecyclerView list = coupons.findViewById(R.id.coupons_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(shows(list, "SnackCo") && shows(list, "SwiftCourier"));
    }

    @Test
    public void jsSavesPreferencesAndReadsThemBack() {
        AppPreferences prefs = MainApplication.getAppPreferences();
        List<Object> answers = new ArrayList<>();
        LoadActivityModule.getDeviceToken(args -> answers.add(args[0]));

        module().savePreferences(JavaOnlyMap.of("auto_sync", false, "UserId", "12", "messages_last_updated_at_RN", "2024-05-01",
                "ratio", 2.5, "count", 3.0, "gone", null, "Points", 150.0));
        module().saveBottomNavigationTabsStates(new JavaOnlyMap());
        module().saveBottomNavigationTabsStates(JavaOnlyMap.of("tab_express", true));
        module().setGrowPesos(12.5f);
        LoadActivityModule.toggleExpressTab(false);
        LoadActivityModule.getMessagesLastUpdatedAt(args -> answers.add(args[0]));

        assertEquals("12", prefs.getString("UserId", ""));
        assertEquals(2.5f, prefs.getFloat("ratio", 0), 0);
        assertEquals(3, prefs.getInt("count", 0));
        // Whole points are stored as an int and read back as that number.
        DeliveryCompleteActivity done = Robolectric.setupActivity(DeliveryCompleteActivity.class);
        assertEquals("150.0", ((TextView) done.findViewById(R.id.delivery_complete_earned_points_text_view)).getText().toString());
        assertTrue(prefs.getBoolean("tab_express", false));
        assertEquals(12.5f, prefs.getFloat(prefs.growPesosKey, 0), 0);
        assertFalse(prefs.getBoolean(prefs.expressEnabledKey, true));
        assertEquals(List.of("", "2024-05-01"), answers);

        ServiceHelper.save(new EService(null, "merchants", "{}", "2024-01-01T00:00:00.000Z"));
        module().clearData();
        assertEquals("", prefs.getString("UserId", ""));
        assertNull(ServiceHelper.loadByServiceName("merchants"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void awaitMerchants() throws InterruptedException {
        for (int i = 0; i < 200 && ServiceHelper.loadByServiceName("merchants") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(ServiceHelper.loadByServiceName("merchants"));
    }

    @Test
    @Config(application = BackendApp.class)
    public void aNewUserIdFromJsSyncsTheMerchants() throws Exception {
        awaitMerchants();
        ServiceHelper.deleteAll();
        module().savePreferences(JavaOnlyMap.of("auto_sync", false, "UserId", "501"));
        module().savePreferences(JavaOnlyMap.of("auto_sync", true, "store_id", "7001"));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(ServiceHelper.loadByServiceName("merchants"));
        module().savePreferences(JavaOnlyMap.of("userid", "501"));
        awaitMerchants();
    }

    @Test
    public void creditServicesAndStatusFromJs() {
        module().saveGrowCreditServices(JavaOnlyArray.of(
                JavaOnlyMap.of("id", 3.0, "status", 1.0, "service_name", "PUDO", "type", "service", "available_limit", "500.5",
                        "allow_smaller_credit", 1.0),
                JavaOnlyMap.of("id", 4.0, "service_name", "PADALA_SUPERSARI", "max_limit", 100.0)));
        CartItem pudo = MainApplication.getInstance().getUserData().findPrimaryByCode("PUDO");
        assertEquals(500.5, pudo.getTotal(), 0);
        assertEquals(pudo, MainApplication.getInstance().getUserData().findByIdAndName(3, "SERVICE"));
        // A limit sent as a number drops its entry; a list of bad entries keeps what was stored.
        assertNull(MainApplication.getInstance().getUserData().findPrimaryByCode("PADALA_SUPERSARI"));
        module().saveGrowCreditServices(JavaOnlyArray.of(JavaOnlyMap.of("service_name", "PUDO")));
        assertEquals(pudo, MainApplication.getInstance().getUserData().findPrimaryByCode("PUDO"));
        module().saveGrowCreditServices(JavaOnlyArray.of());
        assertNull(MainApplication.getInstance().getUserData().findPrimaryByCode("PUDO"));

        AppPreferences prefs = MainApplication.getAppPreferences();
        module().saveGrowCreditStatus(JavaOnlyMap.of(prefs.storeCreditStatusResponseKey, "{\"collection_day\":\"thu , Mon\",\"id\":9}"));
        String saved = prefs.getString(prefs.storeCreditStatusResponseKey, "");
        assertTrue(saved, saved.contains("\"flag\":5") && saved.contains("\"id\":9"));
        module().saveGrowCreditStatus(JavaOnlyMap.of(prefs.storeCreditStatusResponseKey, "{\"collection_day\":\"Sun\"}"));
        assertTrue(prefs.getString(prefs.storeCreditStatusResponseKey, "").contains("\"flag\":1"));
        module().saveGrowCreditStatus(JavaOnlyMap.of(prefs.storeCreditStatusResponseKey, "not json"));
        assertTrue(prefs.getString(prefs.storeCreditStatusResponseKey, "").contains("\"flag\":1"));
    }
}
