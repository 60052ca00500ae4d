package com.zalderex.ui.account.rewards;

import static com.zalderex.ui.account.SignUpActivityTest.await;
import static com.zalderex.ui.account.SignUpActivityTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.riktamtech.salespersondemo.R;
import com.zalderex.BackendApp;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.screens.coupon.ErrorFragment;
import com.zalderex.screens.coupon.SuccessFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** My coupons and their redemption against the stand-in backend; brand names come from the JS side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class CouponScreensTest {

    private static Fragment shown(CouponRedemptionActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_coupon_redemption);
    }

    /** Through the scanner to manual entry, types the code, confirms it and taps Redeem. */
    private static void redeem(CouponRedemptionActivity a, String code) {
        a.findViewById(R.id.qr_scanner_layout).performClick();
        a.findViewById(R.id.manual_input_layout).performClick();
        ViewGroup input = (ViewGroup) shown(a).getView();
        ((EditText) input.getChildAt(0)).setText(code);
        input.getChildAt(1).performClick();
        ViewGroup confirm = (ViewGroup) shown(a).getView();
        assertEquals(code, ((TextView) confirm.getChildAt(2)).getText().toString());
        confirm.getChildAt(3).performClick();
    }

    @Test
    public void activeCouponsWithBrandNamesThenRedeemOne() throws Exception {
        ReactContext react = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        CustomerCouponsActivity list = Robolectric.setupActivity(CustomerCouponsActivity.class);
        RecyclerView recycler = list.findViewById(R.id.coupons_recycler_view);
        await(() -> recycler.getAdapter().getItemCount() == 2);

        // The brand ids go to JS (code 6); its answer names the brands
        List<ReactContext.JSCall> calls = react.getJSCalls();
        ReadableMap ask = (ReadableMap) calls.get(calls.size() - 1).args[1];
        assertEquals(6, ask.getInt("code"));
        assertEquals("[\"B-SN\",\"B-SW\"]", ask.getMap("data").getMap("rules").getString("brand_id"));
        JavaOnlyMap names = new JavaOnlyMap();
        names.putString("B-SN", "Snacko");
        ((LoadActivityModule) react.getNativeModule("LoadActivityModule")).sendDataToNative(names);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        ViewGroup row = (ViewGroup) recycler.getChildAt(0);
        assertEquals("Snacko", ((TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0)).getText().toString());

        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponRedemptionActivity.class.getName(), open.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CouponRedemptionActivity a = Robolectric.buildActivity(CouponRedemptionActivity.class, open).setup().get();
        redeem(a, "SNACK10");
        await(() -> shown(a) instanceof SuccessFragment);
        assertEquals("10 off snacks redeemed: 10 pesos off a snack bundle.", ((TextView) shown(a).getView()).getText().toString());
    }

    @Test
    public void emptyCodeUsedCouponAndNoCameraPermission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponRedemptionActivity.class)
                .putExtra("promo_object", new com.zalderex.models.promo.Promo());
        ActivityController<CouponRedemptionActivity> controller = Robolectric.buildActivity(CouponRedemptionActivity.class, intent).setup();
        CouponRedemptionActivity a = controller.get();
        a.findViewById(R.id.manual_input_layout).performClick();
        ViewGroup input = (ViewGroup) shown(a).getView();
        input.getChildAt(1).performClick();
        assertEquals("Coupon code", ((EditText) input.getChildAt(0)).getError().toString());

        // Back from confirmation returns to the scanner, whose mode switch works again
        ((EditText) input.getChildAt(0)).setText("FREESHIP");
        input.getChildAt(1).performClick();
        assertTrue(shown(a) instanceof com.zalderex.screens.coupon.CouponConfirmFragment);
        a.findViewById(R.id.backButtonLayout).performClick();
        assertTrue(shown(a) instanceof com.zalderex.screens.coupon.QrScannerFragment);
        redeem(a, "FREESHIP");
        await(() -> shown(a) instanceof SuccessFragment);
        redeem(a, "FREESHIP");
        await(() -> shown(a) instanceof ErrorFragment);
        assertEquals("This promo can no longer be redeemed.", ((TextView) shown(a).getView()).getText().toString());

        // A rotation on an end screen or on confirmation starts the flow again at the scanner
        CouponRedemptionActivity turned = controller.recreate().get();
        assertTrue(shown(turned) instanceof com.zalderex.screens.coupon.QrScannerFragment);
        turned.findViewById(R.id.manual_input_layout).performClick();
        ViewGroup again = (ViewGroup) shown(turned).getView();
        ((EditText) again.getChildAt(0)).setText("FREESHIP");
        again.getChildAt(1).performClick();
        assertTrue(shown(controller.recreate().get()) instanceof com.zalderex.screens.coupon.QrScannerFragment);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CouponRedemptionActivity denied = Robolectric.buildActivity(CouponRedemptionActivity.class, intent).setup().get();
        denied.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("Camera permission needed!", dialogText());
        assertTrue(denied.isFinishing());
    }
}
