package com.zalderex.servicesModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.zalderex.BackendApp;
import com.zalderex.MainActivity;
import com.zalderex.R;
import com.zalderex.response.coupons.transaction.CouponTransactionResponse;
import com.zalderex.ui.e_services.PurchaseCouponStatusActivity;

import java.util.HashMap;

import load.LoadRequest;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class ServicesActivityModuleTest {

    /** The purchase the JS side makes on the gateway; its reply body, success or refusal. */
    private static String buy(String productCode, int amount) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(BackendApp.backend().url() + "/gateway/prod/api/v1/coupons/transactions")
                .header("Authorization", "Bearer " + BackendApp.backend().user(0).get("token").getAsString())
                .header("client-request-id", "GS-" + productCode + amount)
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"load\":{\"product_code\":\"" + productCode + "\",\"mobile_number\":\"09171234567\",\"amount\":" + amount + "}}")).build())
                .execute().body().string();
    }

    private static JavaOnlyMap load(String creditAmountToUse) {
        return JavaOnlyMap.of("id", "77", "name", "Load 50", "inputNumber", "09171234567", "telcoProviderKey", "TEL",
                "amount", "50", "sku", "TEL-50", "toAccountId", "AC-7001", "creditAmountToUse", creditAmountToUse,
                "form_fields", "[{\"key\":\"account\",\"value\":\"1\"},{\"key\":\"account\",\"value\":\"2\"}]");
    }

    @Test
    public void jsOpensTheTransactionStatusOfAPurchase() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServicesActivityModule module = (ServicesActivityModule) ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getNativeModule("ServicesActivityModule");

        module.gotoDigitalTransactionStatusActivity(JavaOnlyMap.of("transactionResponse", buy("TEL-50", 50)),
                JavaOnlyMap.of("app_session_id", "S-1", "provider", "TEL", "payment_option", "wallet", "service", null), load("0"));
        ShadowActivity.IntentForResult status = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PurchaseCouponStatusActivity.class.getName(), status.intent.getComponent().getClassName());
        assertEquals(222, status.requestCode);
        CouponTransactionResponse purchase = (CouponTransactionResponse) status.intent.getSerializableExtra("purchase_coupon_status");
        assertEquals("3% back on every load", purchase.getData().getPromo().getDescription());
        LoadRequest selected = (LoadRequest) status.intent.getSerializableExtra("selected_load");
        assertEquals("09171234567", selected.getPhoneNumber());
        assertTrue(selected.getServiceCode().matches("GS\\d{13}.{5}"));
        HashMap<?, ?> tti = (HashMap<?, ?>) status.intent.getSerializableExtra("tti_data");
        assertEquals("S-1", tti.get(main.getString(R.string.analytics_param_responseID)));
        assertEquals("wallet", tti.get(main.getString(R.string.analytics_param_paymentType)));
        assertEquals(4, tti.size());
        Activity done = Robolectric.buildActivity(PurchaseCouponStatusActivity.class, status.intent).setup().get();
        assertEquals("Purchase successful", ((TextView) done.findViewById(R.id.textView)).getText().toString());

        // A refused purchase: the status screen shows the gateway's message.
        module.gotoDigitalTransactionStatusActivity(JavaOnlyMap.of("errorResponse", buy("TEL-50", 5000)), null, load("12.5"));
        Activity refused = Robolectric.buildActivity(PurchaseCouponStatusActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("The amount must be from 10 to 1000.", ((TextView) refused.findViewById(R.id.textView)).getText().toString());
    }
}
