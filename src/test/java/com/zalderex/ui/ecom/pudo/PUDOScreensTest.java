package com.zalderex.ui.ecom.pudo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalderex.ui.ScreenDriver.assertReadable;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalderex.BackendApp;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.utils.Navigator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.model.AccountInfo;
import app.model.PaymentInfo;
import merchant.Merchant;
import merchant.MerchantPayload;

/** The pick-up/drop-off screens against the stand-in backend, joined as the program joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class PUDOScreensTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The local database outlives a test here; the next test's start syncs its own merchant list. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The merchant list the start synced, as the Express home passes it on. */
    static ArrayList<Merchant> merchants() throws InterruptedException {
        await(() -> ServiceHelper.loadByServiceName("merchants") != null);
        return new Gson().fromJson(ServiceHelper.loadByServiceName("merchants").getServiceResponse(), MerchantPayload.class).getData();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        T screen = (T) Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The screen a Navigator call made from the given one opens. */
    static <T extends Activity> T open(Activity from, Consumer<Navigator> call) throws Exception {
        call.accept(new Navigator(from));
        return start(shadowOf(from).getNextStartedActivity());
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The scanner (started by the screen) reads a package code. */
    static void scan(Activity scanner, String code) {
        Intent capture = next(scanner);
        shadowOf(scanner).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    static void typeOtp(Activity otp, String code) {
        ViewGroup fields = otp.findViewById(R.id.otpContainer);
        for (int i = 0; i < 6; i++) ((EditText) fields.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    /** The signature pad (SignatureActivity, request 104) hands back a drawn signature file. */
    static void sign(Activity screen, String remarks) throws Exception {
        screen.findViewById(R.id.linear_signature).performClick();
        File file = File.createTempFile("signature", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(screen).receiveResult(next(screen), Activity.RESULT_OK, new Intent().putExtra("image_url", file.getPath()));
        ((EditText) screen.findViewById(R.id.remarks_input)).setText(remarks);
    }

    /** Scanner -> OTP check (request 100) -> summary (request 101), for a package not yet in a verified batch. */
    private PUDOSummaryActivity scanAndVerify(String code, String otp) throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("merchant", merchants());
        PUDOScanningActivity scanner = open(host, n -> n.goToPUDOScanningActivity(extras));
        scan(scanner, code);
        await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent otpIntent = next(scanner);
        PUDOOTPVerificationActivity check = start(otpIntent);
        assertTrue(dialogText().contains("Droppoint"));
        clickDialog(R.id.text_view_positive);
        typeOtp(check, otp);
        check.findViewById(R.id.submitButton).performClick();
        await(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        shadowOf(scanner).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        return start(next(scanner));
    }

    @Test
    public void dashboardListsSearchesFiltersWarnsOfPenaltiesAndOpensScannerAndHistory() throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("merchant", merchants());
        PUDODashboardActivity dashboard = open(host, n -> n.goToPUDODashboardActivity(extras));
        RecyclerView list = dashboard.findViewById(R.id.resultsList);
        await(() -> rows(list) == 2);
        // the tabs name themselves on their strip
        assertReadable(dashboard.getWindow().getDecorView());
        TextView count = dashboard.findViewById(R.id.fourthLabel);
        assertEquals("2", count.getText().toString());
        assertEquals("195.50", ((TextView) dashboard.findViewById(R.id.firstLabel)).getText().toString());

        EditText search = dashboard.findViewById(R.id.inputEditText);
        search.setText("240002");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> rows(list) == 1);
        search.setText("");
        await(() -> rows(list) == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(list));
        // a search cleared before its answer comes: that answer is not shown, nor counted
        search.setText("240002");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        search.setText("");
        await(() -> rows(list) == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(list));
        assertEquals("2", count.getText().toString());

        dashboard.onContextItemSelected(new RoboMenuItem().setTitle("Swiftcourier"));
        await(() -> rows(list) == 0 && dashboard.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("2", count.getText().toString());

        // The penalty dialog shows from the second visit to a tab on; its button acknowledges the shown ids.
        com.google.android.material.tabs.TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        await(() -> rows(list) == 1);
        tabs.getTabAt(0).select();
        assertTrue(dialogText().contains("9001"));
        assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        clickDialog(R.id.text_view_positive);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        dashboard.findViewById(R.id.frameContainer).performClick();
        Intent scanner = next(dashboard);
        assertEquals(PUDOScanningActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(5, ((ArrayList<?>) scanner.getSerializableExtra("merchant")).size());

        ReflectionHelpers.<View>getField(dashboard, "headerLayout").performClick();
        assertEquals(PUDOTransactionHistoryActivity.class.getName(), next(dashboard).getComponent().getClassName());
    }

    @Test
    public void claimedPackageIsScannedVerifiedCheckedSignedForAndLeavesTheStore() throws Exception {
        // a key account, whose screens are light
        MainApplication.getAppPreferences().setInt(MainApplication.getAppPreferences().keyAccountKey, 1);
        PUDOSummaryActivity summary = scanAndVerify("DP-240003", "902331");
        EditText amount = summary.findViewById(R.id.amount_input_et);
        com.google.android.material.textfield.TextInputLayout amountLayout = summary.findViewById(R.id.amount_input_layout);
        amount.setText("200");
        assertEquals(summary.getString(R.string.error_invalid_surcharge), amountLayout.getError().toString());
        assertFalse(summary.findViewById(R.id.confirm_button).isEnabled());
        amount.setText("250");
        assertTrue(summary.findViewById(R.id.confirm_button).isEnabled());
        assertReadable(summary.getWindow().getDecorView());
        summary.findViewById(R.id.confirm_button).performClick();

        PUDOSignatureActivity signature = start(next(summary));
        assertTrue(texts(signature.getWindow().getDecorView()).contains("claimed 1 packages worth Php 250"));
        assertReadable(signature.getWindow().getDecorView());
        sign(signature, "Claimed by Lorna");
        signature.findViewById(R.id.confirm_button_signature).performClick();
        await(signature::isFinishing);

        PUDOMessageActivity result = start(next(signature));
        assertTrue(texts(result.getWindow().getDecorView()).contains("Success!"));
        result.findViewById(R.id.valueText).performClick();
        PUDODashboardActivity dashboard = start(next(result).putExtra("pudoScreen", "OUTBOUND"));
        await(() -> dashboard.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("0", ((TextView) dashboard.findViewById(R.id.fourthLabel)).getText().toString());
    }

    @Test
    public void inboundPackageToPayIsSignedForThenPaidWithGrowcoins() throws Exception {
        MainApplication.getAppPreferences().setFloat(MainApplication.getAppPreferences().pointsKey, 500f);
        PUDOSummaryActivity summary = scanAndVerify("DP-240001", "482913");
        assertTrue(texts(summary.getWindow().getDecorView()).contains("DP-240001"));
        // the regular account's white count and amount, and its Scan package button
        assertReadable(summary.getWindow().getDecorView());
        summary.findViewById(R.id.confirm_button).performClick();
        PUDOSignatureActivity signature = start(next(summary));
        sign(signature, "Received");
        signature.findViewById(R.id.confirm_button_signature).performClick();

        ConfirmPackagesActivity checkout = start(next(signature));
        assertTrue(texts(checkout.getWindow().getDecorView()).contains("₱120.00"));
        checkout.findViewById(R.id.checkoutButton).performClick();
        PUDOPaymentOptionsActivity options = start(next(checkout));
        RecyclerView methods = options.findViewById(R.id.itemsList);
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 2000);
        methods.getChildAt(0).performClick();
        options.findViewById(R.id.title_text).performClick();

        PUDOPaymentProcessingActivity processing = start(next(options));
        assertTrue(texts(processing.getWindow().getDecorView()).contains("Pay with Growcoins"));
        processing.findViewById(R.id.title_text).performClick();
        await(() -> dialogText().contains("₱120.00"));
        clickDialog(R.id.okay_btn);
        PUDOMessageActivity result = start(next(processing));
        java.util.regex.Matcher shown = java.util.regex.Pattern.compile("\\d( *\\d){5}").matcher(dialogText());
        assertTrue(shown.find());
        assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts(result.getWindow().getDecorView()).contains("DP-240001"));

        // The paid drop-off waits for its customer, whose pick-up takes the OTP that was shown.
        PUDOSummaryActivity pickUp = scanAndVerify("DP-240001", shown.group().replace(" ", ""));
        assertEquals("OUTBOUND", ((AccountInfo) pickUp.getIntent().getSerializableExtra("meta_data")).getUsername());
    }

    @Test
    public void historyListsFiltersAndOpensAPackageTimeline() throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("merchant", merchants());
        PUDOTransactionHistoryActivity history = open(host, n -> n.goToPUDOTransactionsActivity(extras));
        com.zalderex.databinding.SearchListBinding views = ReflectionHelpers.getField(history, "binding");
        RecyclerView list = views.resultsList;
        await(() -> rows(list) > 0);
        int all = rows(list);
        assertEquals(String.valueOf(all), ((TextView) history.findViewById(R.id.fourthLabel)).getText().toString());
        history.onContextItemSelected(new RoboMenuItem().setTitle("Droppoint"));
        await(() -> views.progressBar.getVisibility() == View.GONE);
        assertEquals(3, rows(list));
        history.onContextItemSelected(new RoboMenuItem().setTitle(history.getString(R.string.ecom_clear_label_1)));
        await(() -> rows(list) == all);
        // a search cleared before its answer comes: that answer is not shown, nor counted
        views.searchEditText.setText("DP-230102");
        views.searchEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        views.searchEditText.setText("");
        await(() -> rows(list) == all);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, rows(list));
        assertEquals(String.valueOf(all), ((TextView) history.findViewById(R.id.fourthLabel)).getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).performClick();
        // An order of the past has no timeline left: the server's refusal is shown, the spinner stops.
        PUDOPackageInfoActivity past = start(next(history));
        await(() -> dialogText().contains("No package with this tracking id."));
        assertEquals(View.GONE, past.findViewById(R.id.progressBar2).getVisibility());

        android.os.Bundle pkg = new android.os.Bundle();
        pkg.putString("tracking_id", "DP-240001");
        pkg.putString("image_url", "");
        PUDOPackageInfoActivity info = open(history, n -> n.goToPUDOPackageInfoActivity(pkg));
        RecyclerView timeline = info.findViewById(R.id.recyclerView);
        await(() -> rows(timeline) == 2);
        assertTrue(texts(info.getWindow().getDecorView()).contains("IN_TRANSIT"));
        assertEquals(View.GONE, info.findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void partOfACodeWrongOtpForeignPackageFailedUploadAndUnshownOtpAreRefused() throws Exception {
        // Part of a code is no code: not found, and the scanner reads again.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("merchant", merchants());
        PUDOScanningActivity scanner = open(host, n -> n.goToPUDOScanningActivity(extras));
        scan(scanner, "DP-2400");
        await(() -> "Package not found".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();

        // A wrong OTP: the server's refusal, the digits cleared, the batch not verified.
        scan(scanner, "DP-240002");
        await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        PUDOOTPVerificationActivity check = start(next(scanner));
        typeOtp(check, "000000");
        assertTrue(check.findViewById(R.id.submitButton).isEnabled());
        check.findViewById(R.id.submitButton).performClick();
        await(() -> dialogText().contains("Incorrect OTP."));
        assertFalse(check.isFinishing());
        assertFalse(check.findViewById(R.id.submitButton).isEnabled());

        // A verified INBOUND batch looks for the code among INBOUND packages only, and scans again.
        extras.putSerializable("meta_data", new AccountInfo("INBOUND", "DP-240001", "droppoint", "DropPoint", true));
        PUDOScanningActivity more = open(host, n -> n.goToPUDOScanningActivity(extras));
        scan(more, "DP-240004");
        await(() -> "Package not found".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(next(more));

        // A signature for packages the server does not know: its refusal, and the screen stays.
        app.model.TransactionRecord unknown = new app.model.TransactionRecord();
        unknown.setCancelReason("DP-999999");
        unknown.setOrderStatus("RETURN");
        unknown.setCouponCode("droppoint");
        unknown.setInsured(true);
        ArrayList<app.model.TransactionRecord> packages = new ArrayList<>();
        packages.add(unknown);
        android.os.Bundle batch = new android.os.Bundle();
        batch.putSerializable("merchant", merchants());
        batch.putSerializable("packages", packages);
        batch.putSerializable("meta_data", new AccountInfo("RETURN", "DP-999999", "droppoint", "DropPoint", true));
        PUDOSignatureActivity signature = open(host, n -> n.goToPUDOSignatureActivity(batch));
        sign(signature, "");
        assertTrue(signature.findViewById(R.id.confirm_button_signature).isEnabled());
        ((EditText) signature.findViewById(R.id.remarks_input)).setText("Returned");
        signature.findViewById(R.id.confirm_button_signature).performClick();
        await(() -> dialogText().contains("Try Again"));
        assertFalse(signature.isFinishing());

        // The result screen lets no one leave before the OTP has been shown.
        app.payment.model.PaymentBatchResult paid = new app.payment.model.PaymentBatchResult();
        paid.setSuccess(new ArrayList<>());
        android.os.Bundle done = new android.os.Bundle();
        done.putSerializable("data", new PaymentInfo("1", "RETURN", "45.00", "0.00", "0.00", "123456", true, paid));
        PUDOMessageActivity result = open(host, n -> n.goToPUDOMessageActivity(done));
        assertTrue(dialogText().contains("1    2    3    4    5    6"));
        clickDialog(R.id.text_view_positive);
        ReflectionHelpers.<com.zalderex.databinding.DetailsBinding>getField(result, "binding").titleText.performClick();
        clickDialog(R.id.text_view_positive);
        result.onBackPressed();
        assertFalse(result.isFinishing());
        assertTrue(dialogText().contains(result.getString(R.string.pudo_exit_title)));
        // the exit warning does not give way to back
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        assertTrue(dialogText().contains(result.getString(R.string.pudo_exit_title)));
        clickDialog(R.id.text_view_positive);
        result.onBackPressed();
        assertTrue(result.isFinishing());

        // A RETURN batch whose answer names no succeeded packages still shows its result.
        android.os.Bundle none = new android.os.Bundle();
        none.putSerializable("data", new PaymentInfo("1", "RETURN", "45.00", "0.00", "0.00", "123456", true, new app.payment.model.PaymentBatchResult()));
        open(host, n -> n.goToPUDOMessageActivity(none));
        assertTrue(dialogText().contains("1    2    3    4    5    6"));
    }
}
