package com.zalderex.expressModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.zalderex.BackendApp;
import com.zalderex.MainActivity;
import com.zalderex.ui.common.PartnerSelectionActivity;
import com.zalderex.ui.ecom.pudo.PUDODashboardActivity;
import com.zalderex.ui.ecom.pudo.PUDOScanningActivity;

import java.util.ArrayList;

import merchant.Merchant;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class ExpressActivityModuleTest {

    @Test
    public void jsOpensThePudoAndPartnerScreensWithTheMerchantsItFetched() throws Exception {
        // The merchant payload as the JS side fetched it from the backend.
        String payload = new OkHttpClient().newCall(new Request.Builder().url(BackendApp.backend().url() + "/ecom/user/v1/merchants")
                .header("Authorization", "Bearer " + BackendApp.backend().user(0).get("token").getAsString()).build())
                .execute().body().string();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpressActivityModule module = (ExpressActivityModule) ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getNativeModule("ExpressActivityModule");
        ShadowActivity shadow = shadowOf(main);

        module.navigateToPUDODashboardActivity(JavaOnlyMap.of("data", payload));
        ShadowActivity.IntentForResult dashboard = shadow.getNextStartedActivityForResult();
        assertEquals(PUDODashboardActivity.class.getName(), dashboard.intent.getComponent().getClassName());
        assertEquals(222, dashboard.requestCode);
        assertEquals("INBOUND", dashboard.intent.getStringExtra("pudoScreen"));
        ArrayList<Merchant> merchants = (ArrayList<Merchant>) dashboard.intent.getSerializableExtra("merchant");
        assertEquals("SwiftCourier", merchants.get(0).getName());
        assertEquals(5, merchants.size());

        module.navigateToPUDOScanningActivity(JavaOnlyMap.of("data", payload));
        Intent scanning = shadow.getNextStartedActivity();
        assertEquals(PUDOScanningActivity.class.getName(), scanning.getComponent().getClassName());
        assertEquals(5, ((ArrayList<?>) scanning.getSerializableExtra("merchant")).size());

        module.navigateToSelectPartnerActivity(JavaOnlyMap.of("data", payload));
        Intent partners = shadow.getNextStartedActivity();
        assertEquals(PartnerSelectionActivity.class.getName(), partners.getComponent().getClassName());
        assertEquals("service_type_supersari", partners.getStringExtra("service_type"));
        Robolectric.buildActivity(PartnerSelectionActivity.class, partners).setup();
    }
}
