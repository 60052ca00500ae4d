package com.zalderex.ui.e_services;

import static com.zalderex.ui.account.SignUpActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.riktamtech.salespersondemo.R;
import com.zalderex.BackendApp;
import com.zalderex.MainActivity;
import com.zalderex.mappers.ecom.PenaltyFetchTask;
import com.zalderex.servicesModule.ServicesActivityModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.penalty.PenaltyResponse;
import callback.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The coupon purchase status opened from JS, against the stand-in backend; the issues and orders lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class EServicesScreensTest {

    /** JS asks for the status screen of a load purchase; the screen it opens. */
    private static PurchaseCouponStatusActivity openFromJs(String sku, String amount, JavaOnlyMap purchase) {
        Activity home = Robolectric.setupActivity(MainActivity.class);
        JavaOnlyMap load = JavaOnlyMap.of("id", "1", "name", "Load 50", "inputNumber", "9171234567", "amount", amount,
                "sku", sku, "creditAmountToUse", "0", "form_fields", "[]");
        ReactContext react = ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        ((ServicesActivityModule) react.getNativeModule("ServicesActivityModule"))
                .gotoDigitalTransactionStatusActivity(purchase, JavaOnlyMap.of("provider", "TEL"), load);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(PurchaseCouponStatusActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingPurchaseChecksItsStatusAndSucceeds() throws Exception {
        PurchaseCouponStatusActivity a = openFromJs("TEL-50", "50", new JavaOnlyMap());
        assertEquals(a.getString(R.string.status_coupon_processing), text(a, R.id.textView));
        a.findViewById(R.id.actionButton).performClick();
        await(() -> a.getString(R.string.status_coupon_success).equals(text(a, R.id.textView)));
        assertEquals("3% back on every load", text(a, R.id.messageText));
        assertTrue(text(a, R.id.rebateText).endsWith("+X 1.5 GROWCOINS"));

        // OK shows the popup, whose confirm goes back to the Services tab
        a.findViewById(R.id.actionButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Services", home.getStringExtra("type"));
    }

    @Test
    public void failuresShowTheirMessageAndTryAgainGoesToServices() throws Exception {
        // Any other refusal: its message, and Try again goes to the Services tab
        PurchaseCouponStatusActivity unknown = openFromJs("NOPE", "50", new JavaOnlyMap());
        unknown.findViewById(R.id.actionButton).performClick();
        await(() -> "Unknown product code.".equals(text(unknown, R.id.textView)));
        assertEquals(unknown.getString(R.string.app_try_again), text(unknown, R.id.actionButton));

        // Error answer passed from JS
        PurchaseCouponStatusActivity failed = openFromJs("TEL-50", "50", JavaOnlyMap.of("errorResponse", "{\"success\":false,\"message\":\"Insufficient wallet balance.\"}"));
        assertEquals("Insufficient wallet balance.", text(failed, R.id.textView));
        failed.findViewById(R.id.actionButton).performClick();
        assertEquals("Services", shadowOf(failed).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void ordersListTheirItemsAndIssuesCloseWithoutAList() {
        app.orders.PaymentOrder order = new app.orders.PaymentOrder();
        order.setMerchantName("SwiftCourier");
        order.setOrderId("GS-1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOrdersActivity.class)
                .putExtra("orders", new ArrayList<>(Arrays.asList(order)));
        AllOrdersActivity orders = Robolectric.buildActivity(AllOrdersActivity.class, intent).setup().get();
        RecyclerView list = orders.findViewById(R.id.orders_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("GS-1001", ((TextView) list.getChildAt(0).findViewById(R.id.orderSubtitle)).getText().toString());
        assertTrue(Robolectric.setupActivity(AllIssuesActivity.class).isFinishing());
    }

    @Test
    public void issuesListTheFetchedPenalties() throws Exception {
        List<PenaltyResponse> fetched = new ArrayList<>();
        new PenaltyFetchTask(new ResponseCallback<PenaltyResponse, Object>() {
            @Override public void onSuccess(PenaltyResponse response) { fetched.add(response); }
            @Override public void onError(Object error) { }
        }).execute();
        await(() -> !fetched.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllIssuesActivity.class)
                .putExtra("issues", new ArrayList<>(fetched.get(0).getData().getPenaltyOrders()));
        // Starting a screen passes its intent through a parcel.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AllIssuesActivity issues = Robolectric.buildActivity(AllIssuesActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        RecyclerView list = issues.findViewById(R.id.orders_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("DP-240001", ((TextView) list.getChildAt(0).findViewById(R.id.orderTitle)).getText().toString());
    }
}
