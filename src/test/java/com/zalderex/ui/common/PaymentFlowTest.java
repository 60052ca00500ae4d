package com.zalderex.ui.common;

import static com.zalderex.ui.ScreenDriver.assertReadable;
import static com.zalderex.ui.ScreenDriver.await;
import static com.zalderex.ui.ScreenDriver.deliver;
import static com.zalderex.ui.ScreenDriver.host;
import static com.zalderex.ui.ScreenDriver.merchant;
import static com.zalderex.ui.ScreenDriver.open;
import static com.zalderex.ui.ScreenDriver.react;
import static com.zalderex.ui.ScreenDriver.rows;
import static com.zalderex.ui.ScreenDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.zalderex.BackendApp;
import com.zalderex.MainActivity;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.PaymentMethodAdapter;
import com.zalderex.db.UserProfile;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.ui.agreement.EListaAgreementActivity;
import com.zalderex.ui.agreement.EListaAgreementTermsActivity;
import com.zalderex.utils.Navigator;

import java.io.File;
import java.util.List;

import merchant.Merchant;
import model.TransactionRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Payment options, the parcel order and the E-Lista agreement, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class PaymentFlowTest {

    /** The app's database outlives the test (a static helper holds it): leave no cached merchants of this backend. */
    /** What JS hands over at sign-in: the Padala credit line (E-Lista) and the preferences with the Growcoins. */
    private static void signInFromJs(double credit, double points) {
        LoadActivityModule js = (LoadActivityModule) react().getNativeModule("LoadActivityModule");
        js.saveGrowCreditServices(JavaOnlyArray.of(JavaOnlyMap.of("id", 9.0, "status", 1.0, "service_name", "PADALA_SUPERSARI",
                "interest_type", "PESO", "credit_interest", 10.0, "available_limit", String.valueOf(credit))));
        js.savePreferences(JavaOnlyMap.of("Points", points, "settings", "{}"));
    }

    private static PaymentOptionsActivity options(Activity host, Merchant merchant) {
        Bundle extras = new Bundle();
        extras.putSerializable("merchant", merchant);
        extras.putSerializable("data", rows());
        extras.putString("service_type", "service_type_supersari");
        new Navigator(host).goToPaymentOptionsActivity(extras);
        return open(host, PaymentOptionsActivity.class, 222);
    }

    @Test
    public void optionsOfferEListaAndGrowcoinsByTheirRulesAndProceedWithTheChosenOne() throws Exception {
        Merchant bayanihan = merchant("Bayanihan");
        MainActivity host = host();
        signInFromJs(100, 119.5);
        assertEquals(0, ((RecyclerView) options(host, bayanihan).findViewById(R.id.itemsList)).getAdapter().getItemCount());

        signInFromJs(1000, 500.5);
        PaymentOptionsActivity options = options(host, bayanihan);
        RecyclerView list = options.findViewById(R.id.itemsList);
        tapRow(list, 0, null);
        PaymentMethodAdapter methods = (PaymentMethodAdapter) list.getAdapter();
        assertEquals("pay_later", methods.getItem(0).getFirstName());
        assertEquals("grow_coins", methods.getItem(1).getFirstName());
        View proceed = options.findViewById(R.id.title_text);
        assertFalse(proceed.isEnabled());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.footerLayout).performClick();
        assertTrue(methods.getItem(1).isVerified() && !methods.getItem(0).isVerified());
        proceed.performClick();
        PaymentProcessingActivity processing = open(options, PaymentProcessingActivity.class, 222);
        assertEquals("grow_coins", ((UserProfile) processing.getIntent().getSerializableExtra("payment_mode")).getFirstName());
    }

    @Test
    public void growcoinsPaymentSendsTheParcelOrderAndShowsItsStatusOrTheServersRefusal() throws Exception {
        MainActivity host = host();
        signInFromJs(1000, 500.5);
        PaymentProcessingActivity paid = processing(host, merchant("Bayanihan"), "grow_coins");
        paid.findViewById(R.id.title_text).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textViewOrderId) != null);
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("BOOKED", ((TextView) status.findViewById(R.id.textViewOrderId)).getText().toString());
        assertEquals("Ana Cruz", ((TextView) status.findViewById(R.id.textViewStatuses)).getText().toString());
        assertReadable(status.getWindow().getDecorView());
        status.findViewById(R.id.okay_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        // The order is listed with the store's transactions (under its merchant) and, paid from the wallet, in its history.
        List<TransactionRecord> listed = MainApplication.getInstance().getAuthApi().getMerchantDetail("", 1, null, "Bayanihan")
                .execute().body().getData().getItems();
        assertEquals(1, listed.size());
        assertEquals("Ana Cruz", listed.get(0).getSenderName());
        assertEquals(122.0, listed.get(0).getTransactionAmount(), 0);
        assertEquals(listed.get(0).getOrderId(), MainApplication.getInstance().getAdminApi().fetchWalletHistory(301, "1", "")
                .execute().body().getData().getTransactions().get(0).getOrderId());

        PaymentProcessingActivity refused = processing(host, merchant("Tulay"), "grow_coins");
        refused.findViewById(R.id.title_text).performClick();
        await(() -> ShadowDialog.getLatestDialog() != status && ShadowDialog.getLatestDialog().findViewById(R.id.text_view_message) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Unknown merchant.", ((TextView) error.findViewById(R.id.text_view_message)).getText().toString());
        assertReadable(error.getWindow().getDecorView());
        error.findViewById(R.id.text_view_positive).performClick();
        await(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog().findViewById(R.id.text_view_message) != null);
    }

    @Test
    public void eListaPaymentGoesThroughTheAgreementSignatureAndAcceptanceThenSendsTheOrder() throws Exception {
        MainActivity host = host();
        signInFromJs(1000, 0.5);
        PaymentProcessingActivity processing = processing(host, merchant("Bayanihan"), "pay_later");
        processing.findViewById(R.id.title_text).performClick();
        EListaAgreementActivity intro = open(processing, EListaAgreementActivity.class, 1001);
        for (int step = 0; step < 3; step++) {
            intro.findViewById(R.id.advanceButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        EListaAgreementTermsActivity terms = open(intro, EListaAgreementTermsActivity.class, 1001);
        terms.findViewById(R.id.title_text).performClick();
        View accept = terms.findViewById(R.id.headerText_a11);
        assertFalse(accept.isEnabled());
        terms.findViewById(R.id.contentLayout_9dd).performClick();

        SignatureActivity signature = open(terms, SignatureActivity.class, 104);
        View save = signature.findViewById(R.id.checkbox);
        assertFalse(save.isEnabled());
        View pad = signature.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 80, 0));
        assertTrue(save.isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        save.performClick();
        String path = shadowOf(signature).getResultIntent().getStringExtra("image_url");
        assertTrue(new File(path).length() > 0);
        deliver(signature, terms, 104);
        assertTrue(accept.isEnabled());

        accept.performClick();
        TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.text_view_positive);
        assertEquals(terms.getString(R.string.text_agree_terms), agree.getText().toString());
        agree.performClick();
        assertTrue(MainApplication.getAppPreferences().getBoolean(MainApplication.getAppPreferences().termsAcceptedKey, false));
        deliver(terms, intro, 1001);
        deliver(intro, processing, 1001);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textViewOrderId) != null);
        assertEquals("BOOKED", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textViewOrderId)).getText().toString());
    }

    private static PaymentProcessingActivity processing(Activity host, Merchant merchant, String mode) {
        Bundle extras = new Bundle();
        extras.putSerializable("merchant", merchant);
        extras.putSerializable("data", rows());
        extras.putString("service_type", "service_type_supersari");
        extras.putSerializable("payment_mode", new UserProfile(mode, "", null, null, 0, -1, null, "", true, false));
        new Navigator(host).goToPaymentProcessingActivity(extras);
        return open(host, PaymentProcessingActivity.class, 222);
    }
}
