package com.zalderex.ui.ecom.express;

import static com.zalderex.ui.ScreenDriver.assertReadable;
import static com.zalderex.ui.ScreenDriver.await;
import static com.zalderex.ui.ScreenDriver.deliver;
import static com.zalderex.ui.ScreenDriver.field;
import static com.zalderex.ui.ScreenDriver.host;
import static com.zalderex.ui.ScreenDriver.merchant;
import static com.zalderex.ui.ScreenDriver.lastJsEvent;
import static com.zalderex.ui.ScreenDriver.open;
import static com.zalderex.ui.ScreenDriver.quotation;
import static com.zalderex.ui.ScreenDriver.react;
import static com.zalderex.ui.ScreenDriver.rows;
import static com.zalderex.ui.ScreenDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.zalderex.BackendApp;
import com.zalderex.MainActivity;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.databinding.ActivityOrderDetailsBinding;
import com.zalderex.databinding.ProductItemBinding;
import com.zalderex.db.Question;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.expressModule.ExpressActivityModule;
import com.zalderex.loadModule.LoadActivityModule;
import com.zalderex.ui.common.PartnerSelectionActivity;
import com.zalderex.ui.common.PaymentOptionsActivity;
import com.zalderex.ui.dialogs.InfoDialog;
import com.zalderex.utils.Navigator;

import app.model.PriceItem;
import merchant.Merchant;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The courier ("Padala") screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class ExpressFlowTest {

    /** The app's database outlives the test (a static helper holds it): leave no cached merchants of this backend. */
    @Test
    public void homeFetchesTheMerchantsShowsItsPanelsOpensThePartnersAndGoesBackToProducts() throws Exception {
        merchant("Bayanihan");
        ServiceHelper.deleteByServiceName("merchants");
        ((LoadActivityModule) react().getNativeModule("LoadActivityModule")).savePreferences(JavaOnlyMap.of(
                MainApplication.getAppPreferences().accountIdKey, BackendApp.backend().user(0).get("account_id").getAsString()));
        MainActivity host = host();
        MainApplication.getInstance().getNavigator().goToExpressHomeScreenActivity();
        ExpressHomeScreenActivity home = open(host, ExpressHomeScreenActivity.class, 222);
        await(() -> ServiceHelper.loadByServiceName("merchants") != null && home.padalaVisibility.get() == View.VISIBLE);
        assertEquals(2500f, MainApplication.getAppPreferences().getFloat(MainApplication.getAppPreferences().balanceKey, 0), 0);
        for (int panel : new int[]{R.id.pudo_info_panel, R.id.pudo_panel, R.id.quotation_panel, R.id.divider}) {
            assertEquals(View.VISIBLE, home.findViewById(panel).getVisibility());
        }
        // each panel names what it opens; the toolbar shows the balance
        assertEquals(home.getString(R.string.title_pudo), panelWord(home, R.id.pudo_info_panel));
        assertEquals(home.getString(R.string.pudo_scan_label), panelWord(home, R.id.pudo_panel));
        assertEquals(home.getString(R.string.remittance_title), panelWord(home, R.id.quotation_panel));
        assertEquals("2,500.00", text(home, R.id.tvCustomerBalance));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rowTwo).getVisibility());

        home.findViewById(R.id.quotation_panel).performClick();
        PartnerSelectionActivity partners = open(home, PartnerSelectionActivity.class, 222);
        assertEquals(5, ((List<?>) partners.getIntent().getSerializableExtra("merchant")).size());

        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals("Products", lastJsEvent().getMap("data").getString("title"));
    }

    @Test
    public void partnersFromJsListTheSupersariCouriersAndOnlyAnAvailableOneOpensTheQuotation() throws Exception {
        merchant("Bayanihan");
        MainApplication.getAppPreferences().setFloat(MainApplication.getAppPreferences().balanceKey, 2500f);
        MainActivity host = host();
        ((ExpressActivityModule) react().getNativeModule("ExpressActivityModule")).navigateToSelectPartnerActivity(
                JavaOnlyMap.of("data", ServiceHelper.loadByServiceName("merchants").getServiceResponse()));
        PartnerSelectionActivity partners = open(host, PartnerSelectionActivity.class, 222);
        assertEquals("2,500.00", text(partners, R.id.tvCustomerBalance));
        RecyclerView list = partners.findViewById(R.id.recyclerView_954);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertReadable(partners.getWindow().getDecorView());

        tapRow(list, 1, "rightContainer");
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog && ShadowDialog.getLatestDialog().isShowing());
        assertReadable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNull(shadowOf(partners).peekNextStartedActivityForResult());

        tapRow(list, 0, "rightContainer");
        GenerateQuotationActivity quote = open(partners, GenerateQuotationActivity.class, 222);
        assertEquals("Bayanihan", ((Merchant) quote.getIntent().getSerializableExtra("merchant")).getName());
    }

    @Test
    public void quotationNarrowsProvinceCityAndBarangayShowsThePriceAndProceedsOnceTheTermsAreTicked() throws Exception {
        MainActivity host = host();
        Bundle extras = new Bundle();
        extras.putSerializable("merchant", merchant("Bayanihan"));
        MainApplication.getInstance().getNavigator().goToGenerateQuotationActivity(extras, false);
        GenerateQuotationActivity quote = open(host, GenerateQuotationActivity.class, 222);
        await(() -> quote.provinceAdapter.getCount() == 3);
        pick(quote, R.id.category_spinner, "Cebu");
        await(() -> quote.cityAdapter.getCount() == 3);
        pick(quote, R.id.unit_spinner, "Mandaue City");
        await(() -> quote.barangayAdapter.getCount() == 2);
        pick(quote, R.id.tax_spinner, "Banilad");
        await(() -> text(quote, R.id.footerLayout).equals("₱135.00"));
        assertTrue(text(quote, R.id.headerLayout).contains("Mandaue City"));

        View proceed = quote.findViewById(R.id.titleText);
        assertFalse(proceed.isEnabled());
        quote.findViewById(R.id.separator).performClick();
        assertTrue(proceed.isEnabled());
        // the chosen province, city and barangay, the price and Proceed
        assertReadable(quote.getWindow().getDecorView());
        proceed.performClick();
        InformationActivity info = open(quote, InformationActivity.class, 222);
        assertTrue(quote.isFinishing());
        PriceItem chosen = (PriceItem) info.getIntent().getSerializableExtra("quotation");
        assertEquals("Banilad", chosen.getCode());
        assertEquals("6014", chosen.getCategory());
        assertEquals(135.0, chosen.getPrice(), 0);
    }

    @Test
    public void informationFillsItsRowsFromTheSenderReceiverParcelAndQuotationScreensThenSubmits() throws Exception {
        Merchant bayanihan = merchant("Bayanihan");
        MainActivity host = host();
        Bundle extras = new Bundle();
        extras.putString("type", "quotation");
        extras.putSerializable("merchant", bayanihan);
        extras.putSerializable("quotation", quotation("Cebu", "Cebu City", "Lahug", "6000", 120));
        new Navigator(host).goToInformationEcommerceActivity(extras);
        InformationActivity info = open(host, InformationActivity.class, 222);
        RecyclerView rows = info.findViewById(R.id.recyclerView_132);
        View submit = info.findViewById(R.id.titleText);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("Cebu - ₱120.00", row(info, 0).getAnswer());

        tapRow(rows, 1, "footerLayout");
        DetailsActivity sender = open(info, DetailsActivity.class, 2001);
        fillAddress(sender, "Cebu", "Cebu City", "Mabolo");
        fillPerson(sender, "Ana", "Cruz", "171234567", "ana@store.ph", "5 Gorordo Ave");
        // each field names what validateInputs and the submit read from it
        ActivityOrderDetailsBinding form = field(sender, "binding");
        assertEquals("First name/Last name/Mobile number", form.layoutContact.nameLabel.getText() + "/" + form.layoutContact.emailLabel.getText() + "/" + form.layoutContact.phoneLabel.getText());
        assertEquals("Email/Address/Zip code", form.layoutAddress.nameInput.getHint() + "/" + form.layoutAddress.cityInput.getHint() + "/" + form.layoutAddress.zipInput.getHint());
        assertReadable(sender.getWindow().getDecorView());
        sender.findViewById(R.id.titleText).performClick();
        deliver(sender, info, 2001);
        assertEquals("Ana, Cruz, 09171234567", row(info, 1).getAnswer());
        assertFalse(submit.isEnabled());

        tapRow(rows, 2, "footerLayout");
        DetailsActivity receiver = open(info, DetailsActivity.class, 2001);
        // the form restores the quotation's address, all its levels, by a chain of lookups and selections
        settle();
        assertEquals("Cebu/Cebu City/Lahug", spinner(receiver, R.id.spinnerRegion).getSelectedItem() + "/"
                + spinner(receiver, R.id.spinnerCity).getSelectedItem() + "/" + spinner(receiver, R.id.spinnerBarangay).getSelectedItem());
        fillPerson(receiver, "Ben", "Reyes", "189876543", "ben@mail.ph", "8 Salinas Dr");
        await(() -> receiver.findViewById(R.id.titleText).isEnabled());
        receiver.findViewById(R.id.titleText).performClick();
        deliver(receiver, info, 2001);
        assertTrue(((PriceItem) row(info, 0).getAnswerObject()).isTaxable());
        assertEquals("Ben, Reyes, 09189876543", row(info, 2).getAnswer());

        tapRow(rows, 3, "footerLayout");
        ParcelDetailsActivity parcel = open(info, ParcelDetailsActivity.class, 2001);
        EditText code = field(field(parcel, "binding"), "firstEditText");
        EditText description = field(field(parcel, "binding"), "secondEditText");
        View done = parcel.findViewById(R.id.titleText);
        code.setText("TRK-1001");
        assertFalse(done.isEnabled());
        description.setText("Shoes");
        assertTrue(done.isEnabled());
        assertReadable(parcel.getWindow().getDecorView());
        done.performClick();
        deliver(parcel, info, 2001);
        assertEquals("Shoes, TRK-1001", row(info, 3).getAnswer());
        assertTrue(submit.isEnabled());
        assertReadable(info.getWindow().getDecorView());

        tapRow(rows, 0, "footerLayout");
        GenerateQuotationActivity requote = open(info, GenerateQuotationActivity.class, 2001);
        await(() -> requote.barangayAdapter.getCount() == 3 && spinner(requote, R.id.tax_spinner).getSelectedItemPosition() > 0);
        pick(requote, R.id.tax_spinner, "Mabolo");
        requote.findViewById(R.id.separator).performClick();
        await(() -> requote.findViewById(R.id.titleText).isEnabled());
        requote.findViewById(R.id.titleText).performClick();
        deliver(requote, info, 2001);
        assertEquals("Cebu - ₱120.00", row(info, 0).getAnswer());
        assertEquals("Mabolo", ((PriceItem) row(info, 0).getAnswerObject()).getCode());

        submit.performClick();
        ConfirmParcelDetailsActivity confirm = open(info, ConfirmParcelDetailsActivity.class, 2001);
        assertEquals(4, ((List<?>) confirm.getIntent().getSerializableExtra("data")).size());
    }

    @Test
    public void confirmShowsTheParcelEditsARowAndChecksOutOrGoesBackWithTheRows() throws Exception {
        MainActivity host = host();
        Bundle extras = new Bundle();
        extras.putSerializable("merchant", merchant("Bayanihan"));
        extras.putSerializable("data", rows());
        new Navigator(host).goToConfirmParcelDetailsActivity(extras);
        ConfirmParcelDetailsActivity confirm = open(host, ConfirmParcelDetailsActivity.class, 2001);
        ProductItemBinding review = field(confirm, "binding");
        assertEquals("Bayanihan Padala", review.reviewText.getText().toString());
        assertEquals("Ana, Cruz, 09171234567", review.footerSubtext.getText().toString());
        assertEquals("Ben, Reyes, 09189876543", review.detailText.getText().toString());

        confirm.findViewById(R.id.priceContainer).performClick();
        ParcelDetailsActivity parcel = open(confirm, ParcelDetailsActivity.class, 2001);
        EditText description = field(field(parcel, "binding"), "secondEditText");
        description.setText("Bag");
        parcel.findViewById(R.id.titleText).performClick();
        deliver(parcel, confirm, 2001);
        assertEquals("Bag, TRK-1001", review.subtitleText.getText().toString());

        confirm.findViewById(R.id.checkoutButton).performClick();
        PaymentOptionsActivity options = open(confirm, PaymentOptionsActivity.class, 222);
        assertEquals("service_type_supersari", options.getIntent().getStringExtra("service_type"));

        confirm.onBackPressed();
        List<?> back = (List<?>) shadowOf(confirm).getResultIntent().getSerializableExtra("data");
        assertEquals("Bag, TRK-1001", ((Question) back.get(3)).getAnswer());
    }

    @Test
    public void detailsAndParcelFormsEnableSubmitOnlyForValidInputAndAnswerScansAndRefusals() throws Exception {
        Merchant bayanihan = merchant("Bayanihan");
        Activity host = host();
        Bundle extras = new Bundle();
        extras.putString("type", "sender_info");
        extras.putString("screen", "Sender Details");
        extras.putSerializable("merchant", bayanihan);
        extras.putSerializable("quotation", quotation("Cebu", "Cebu City", "Lahug", "6000", 120));
        new Navigator(host).goToDetailsECommerceActivity(extras);
        DetailsActivity form = open(host, DetailsActivity.class, 2001);
        fillAddress(form, "Metro Manila", "Makati", "Poblacion");
        assertEquals("1210", ((ActivityOrderDetailsBinding) field(form, "binding")).layoutAddress.zipInput.getText().toString());
        View submit = form.findViewById(R.id.titleText);
        fillPerson(form, "Ana", "Cruz", "17123456", "ana@store.ph", "5 Gorordo Ave");
        assertFalse(submit.isEnabled());
        fillPerson(form, "Ana", "Cruz", "171234567", "ana@store", "5 Gorordo Ave");
        assertFalse(submit.isEnabled());
        fillPerson(form, "Ana", "", "171234567", "ana@store.ph", "5 Gorordo Ave");
        assertFalse(submit.isEnabled());
        fillPerson(form, "Ana", "Cruz", "171234567", "ana@store.ph", "5 Gorordo Ave");
        assertTrue(submit.isEnabled());

        Bundle parcelExtras = new Bundle();
        parcelExtras.putString("type", "parcel_details");
        parcelExtras.putSerializable("merchant", bayanihan);
        new Navigator(host).goToParcelDetailsActivity(parcelExtras);
        ParcelDetailsActivity parcel = open(host, ParcelDetailsActivity.class, 2001);
        parcel.findViewById(R.id.Button_scan_barcode).performClick();
        parcel.onRequestPermissionsResult(20000, new String[]{android.Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals(parcel.getString(R.string.message_allow_camera_permission), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        parcel.onRequestPermissionsResult(20000, new String[]{android.Manifest.permission.CAMERA}, new int[]{0});
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(parcel).getNextStartedActivity().getAction());
        shadowOf(parcel).callOnActivityResult(0x0000c0de, Activity.RESULT_OK, new android.content.Intent().putExtra("SCAN_RESULT", "4800016644412"));
        assertEquals("4800016644412", ((EditText) field(field(parcel, "binding"), "firstEditText")).getText().toString());
        shadowOf(parcel).callOnActivityResult(0x0000c0de, Activity.RESULT_CANCELED, null);
        assertEquals(parcel.getString(R.string.prompt_request_barcode), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quotationLookupFailuresShowTheirMessageOrAskJsForANewSignIn() throws Exception {
        MainActivity host = host();
        Bundle extras = new Bundle();
        extras.putSerializable("merchant", new com.google.gson.Gson().fromJson("{\"id\":\"99\",\"name\":\"Gone\"}", Merchant.class));
        MainApplication.getInstance().getNavigator().goToGenerateQuotationActivity(extras, false);
        GenerateQuotationActivity unknown = open(host, GenerateQuotationActivity.class, 222);
        await(() -> unknown.getString(R.string.default_network_error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, unknown.provinceAdapter.getCount());

        MainApplication.getAppPreferences().setString(MainApplication.getAppPreferences().jwtTokenKey, "expired");
        extras.putSerializable("merchant", merchant("Bayanihan"));
        MainApplication.getInstance().getNavigator().goToGenerateQuotationActivity(extras, false);
        open(unknown, GenerateQuotationActivity.class, 222);
        await(() -> !react().getJSCalls().isEmpty() && lastJsEvent().getInt("code") == 2);
    }

    private static void fillAddress(DetailsActivity form, String province, String city, String barangay) throws Exception {
        await(() -> spinner(form, R.id.spinnerRegion).getCount() > 1);
        pick(form, R.id.spinnerRegion, province);
        await(() -> spinner(form, R.id.spinnerCity).getCount() > 1);
        pick(form, R.id.spinnerCity, city);
        await(() -> spinner(form, R.id.spinnerBarangay).getCount() > 1);
        pick(form, R.id.spinnerBarangay, barangay);
    }

    /** Lets the spinners' chain of lookups and selections run out. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void fillPerson(DetailsActivity form, String first, String last, String mobile, String email, String address) {
        ActivityOrderDetailsBinding b = field(form, "binding");
        b.layoutContact.nameInput.setText(first);
        b.layoutContact.emailInput.setText(last);
        b.layoutContact.phoneInput.setText(mobile);
        b.layoutAddress.nameInput.setText(email);
        b.layoutAddress.cityInput.setText(address);
    }

    private static void pick(Activity screen, int id, String value) {
        Spinner s = spinner(screen, id);
        for (int i = 0; i < s.getCount(); i++) if (value.equals(s.getItemAtPosition(i))) s.setSelection(i);
        assertEquals(value, s.getSelectedItem());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Spinner spinner(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String panelWord(Activity screen, int id) {
        return ((TextView) ((android.view.ViewGroup) screen.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static Question row(InformationActivity info, int i) {
        return ((com.zalderex.adapter.ItemListAdapter) ((RecyclerView) info.findViewById(R.id.recyclerView_132)).getAdapter()).getItem(i);
    }
}
