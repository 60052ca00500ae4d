/*
 * Collects a person's contact details and a delivery address for a merchant order, with the
 * address picked through three cascading spinners for region, city and barangay. Each level is
 * filled from a MerchantLookupTask response, and the response listener picks the level by the
 * first of the quotation's name, brand and code that is still null, so those fields hold the
 * cascade's state. The first three lookups run silently through retryListener; later ones, or any
 * made while a level ended with nothing to select, show a progress dialog and go through
 * quotationListener. Choosing a barangay copies its zip code from the matching response entry and,
 * on the "Receiver Details" screen, fetches delivery charges. Edits revalidate the form, and the
 * submit view returns the quotation and a PersonInfo to the caller.
 */
package com.zalderex.ui.ecom.express;

import merchant.Merchant;

import app.merchant.model.ApiResponse;
import app.merchant.model.MerchantAddress;
import app.model.PersonInfo;
import app.model.PriceItem;

import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.ActivityOrderDetailsBinding;
import com.zalderex.mappers.ecom.MerchantLookupTask;
import com.zalderex.mappers.ecom.OrderSubmitTask;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.zalderex.MainApplication;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.PhoneNumberTextWatcher;
import com.zalderex.utils.Validator;

import java.util.ArrayList;

import retrofit2.Response;

public class DetailsActivity extends GrowSariBaseActivity {

    /**
     * Set true when populateRegions or populateCities finish with no value to select, false when
     * they select one; while true, requestQuotation makes a visible lookup instead of a silent
     * retry.
     */
    private boolean locationMissing;
    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> regionAdapter;
    private ArrayAdapter<String> barangayAdapter;
    private ProgressDialog progressDialog;
    private ActivityOrderDetailsBinding binding;
    /**
     * Earlier selections saved by prefillFromQuotation; retryListener passes them to the populate
     * methods so the spinners reopen on the previous region, city and barangay.
     */
    private String regionValue;
    private String cityValue;
    private String barangayValue;
    private Merchant merchant;
    /**
     * Holds the cascade state: name is the region, brand the city, code the barangay and category
     * the zip code. It is also sent with the charge request and returned on submit.
     */
    private PriceItem quotation;
    /**
     * Latest lookup response; the populate methods and the barangay zip search read its data list,
     * so a lookup must have completed before any of them runs.
     */
    private ApiResponse locationResponse;
    /**
     * Counts silent lookups and is never reset, so at most three go through retryListener for the
     * life of the activity.
     */
    private int retryCount;
    private String screen, type;
    private PersonInfo details;

    {
        locationMissing = false;
        retryCount = 0;
    }

    /**
     * Public getters let binding expressions reach these listeners through the activity variable
     * set in initViews.
     */
    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * Silent lookup result: stores the response and fills the first level whose quotation field is
     * null, offering the saved earlier choice for selection. For example, with name set and brand
     * null, the cities are listed and cityValue is reselected. That selection fires the spinner
     * listener, which records it and requests the next level, so a restored address cascades down
     * level by level.
     */
    private final ApiRequestListener retryListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            dismissProgress();
            locationResponse = (ApiResponse) response.body();

            if (quotation.getName() == null) {
                populateRegions(regionValue);
            } else if (quotation.getBrand() == null) {
                populateCities(cityValue);
            } else if (quotation.getCode() == null) {
                populateBarangays(barangayValue);
            }
        }

        // Shows the server's message when the error body parses, otherwise the default message.
        @Override
        public void onTaskFailed(Response<?> response) {
            dismissProgress();
            if(response != null) {
                ApiResponse errorResponse = (ApiResponse) response.body();
                if (errorResponse != null) {
                    ToastUtil.showToast(errorResponse.getMessage());
                } else {
                    ToastUtil.showDefaultMessage();
                }
            } else {
                ToastUtil.showDefaultMessage();
            }
        }

        @Override
        public void onTimeoutHandled(Object o) { }
    };

    /**
     * Visible lookup result: the level is filled with no preset, so unless the quotation already
     * holds a choice, region and city leave locationMissing true; a silent retry is then started,
     * which does nothing once three have run.
     */
    private final ApiRequestListener quotationListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            dismissProgress();
            locationResponse = (ApiResponse) response.body();

            if(quotation.getName() == null) {
                populateRegions(null);
                retryQuotationRequest();
            } else if(quotation.getBrand() == null) {
                populateCities(null);
                retryQuotationRequest();
            } else if(quotation.getCode() == null) {
                populateBarangays(null);
                retryQuotationRequest();
            }
        }

        // Same failure handling as retryListener.
        @Override
        public void onTaskFailed(Response<?> response) {
            dismissProgress();
            if(response != null) {
                ApiResponse errorResponse = (ApiResponse) response.body();
                if (errorResponse != null) {
                    ToastUtil.showToast(errorResponse.getMessage());
                } else {
                    ToastUtil.showDefaultMessage();
                }
            } else {
                ToastUtil.showDefaultMessage();
            }
        }

        @Override
        public void onTimeoutHandled(Object o) { }
    };

    /**
     * Chooses between a visible and a silent lookup. Example: at first retryCount is 0 and
     * locationMissing false, so the call becomes a silent retry; after three silent lookups
     * retryCount is 3 and the call shows the progress dialog. A null merchant or merchant id also
     * falls to the retry path.
     */
    private void requestQuotation() {
        if(merchant != null && merchant.getId() != null
                && (locationMissing || retryCount >= 3)) {
            showProgress(getString(R.string.loading_message));
            new MerchantLookupTask(quotationListener, merchant.getId(), quotation.getName(),
                    quotation.getBrand(), quotation.getCode()).execute();
        } else {
            retryQuotationRequest();
        }
    }

    // Silent location lookups are limited to three attempts
    private void retryQuotationRequest() {
        // Calls made while the count is 0, 1 or 2 start a lookup; from 3 on the call does nothing.
        if(retryCount < 3) {
            new MerchantLookupTask(retryListener, merchant.getId(), quotation.getName(),
                    quotation.getBrand(), quotation.getCode()).execute();
            retryCount += 1;
        }
    }

    /**
     * Only the after-change hook acts, revalidating the form on every edit of a field this watcher
     * is attached to.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void afterTextChanged(Editable editable) {
            validateInputs();
        }
    };

    public AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return itemSelectedListener;
    }

    /**
     * Handles both user picks and the selections made by the populate methods. Picking a new
     * region or city resets the levels below it to their prompt row, nulls their quotation fields,
     * disables submit and requests a lookup; the null fields tell the response listener which
     * level to fill next.
     */
    public AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            if(adapterView.getId()== R.id.spinnerRegion) {
                String title = regionAdapter.getItem(pos);
                // Prompt rows, and a repeat of the region already chosen, are ignored, so they change nothing.
                if(title != null && !title.equals("select") && !title.equals(getString(R.string.country_title)) && !title.equals(quotation.getName())) {
                    barangayAdapter.clear();
                    cityAdapter.clear();
                    barangayAdapter.add(getString(R.string.barangay_title));
                    cityAdapter.add(getString(R.string.city_title));
                    quotation.setBrand(null);
                    quotation.setCode(null);
                    quotation.setName(title);

                    setSubmitEnabled(false);
                    requestQuotation();
                }
            } else if(adapterView.getId()== R.id.spinnerCity) {
                String title = cityAdapter.getItem(pos);
                // Same guard as the region branch; only the barangay level below is reset.
                if(title != null && !title.equals("select") && !title.equals(getString(R.string.city_title)) && !title.equals(quotation.getBrand())) {
                    barangayAdapter.clear();
                    barangayAdapter.add(getString(R.string.barangay_title));
                    quotation.setCode(null);
                    quotation.setBrand(title);

                    setSubmitEnabled(false);
                    requestQuotation();
                }
            } else if (adapterView.getId() == R.id.spinnerBarangay) {
                String title = barangayAdapter.getItem(pos);

                // Unlike the other levels, picking the current barangay again is not ignored, so
                // the zip lookup and any charge request are repeated.
                if (title != null && !title.isEmpty() && !title.equals(getString(R.string.barangay_title))) {
                    quotation.setCode(title);

                    // Takes the zip code from the first response entry with this barangay; if none
                    // matches, category keeps its earlier value.
                    for(MerchantAddress address : locationResponse.getData()) {
                        if(address.getBarangay().equals(title)) {
                            quotation.setCategory(address.getZipCode());
                            break;
                        }
                    }

                    // screen is dereferenced without a null check, so the launching intent must
                    // have supplied it.
                    if (screen.equals("Receiver Details")) {
                        requestQuotationDetails();
                    } else {
                        validateInputs();
                    }

                    binding.layoutAddress.zipInput.setText(quotation.getCategory());
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    };

    /**
     * Submit is enabled only when all nine checks pass; the && chain stops at the first failing
     * one.
     */
    private void validateInputs() {
        boolean isValidInfo = Validator.isValidText(binding.layoutContact.nameInput.getText())
                && Validator.isValidText(binding.layoutContact.emailInput.getText())
                && Validator.isValidPhone(binding.layoutContact.phoneInput.getText())
                && Validator.isValidEmail(binding.layoutAddress.nameInput.getText())
                && Validator.isValidText(binding.layoutAddress.cityInput.getText())
                && Validator.isValidText(binding.layoutAddress.zipInput.getText())
                && Validator.isValidSpinner(binding.layoutAddress.countrySpinner.getSelectedItem())
                && Validator.isValidSpinner(binding.layoutAddress.stateSpinner.getSelectedItem())
                && Validator.isValidSpinner(binding.layoutAddress.typeSpinner.getSelectedItem());

        setSubmitEnabled(isValidInfo);
    }

    /**
     * Lets a layout attribute of this name attach the watcher; addTextChangedListener adds to the
     * view's list, so binding twice attaches it twice.
     */
    @BindingAdapter("android:textChangedListener")
    public static void bindTextChangedListener(EditText editText, TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * setOnItemSelectedListener replaces any listener the spinner already had.
     */
    @BindingAdapter("android:onItemSelectedListener")
    public static void bindItemSelectedListener(AppCompatSpinner appCompatSpinner, AdapterView.OnItemSelectedListener itemSelectedListener) {
        appCompatSpinner.setOnItemSelectedListener(itemSelectedListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Repeated in onResume so the application instance is given this activity again whenever
        // it returns to the front.
        MainApplication.getInstance().setAppContext(this);
        // The binding must exist before initViews, which reaches every view through it.
        binding = DataBindingUtil.setContentView(DetailsActivity.this, R.layout.activity_order_details);

        initViews();
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }

    /**
     * Reads the launch extras, builds the spinner adapters and starts the first lookup. The
     * "screen" and "quotation" extras are dereferenced without checks below, and "merchant" in
     * setupToolbar and the lookups, so all three must be present.
     */
    private void initViews() {
        binding.setActivity(this);
        binding.layoutContact.setActivity(this);
        binding.layoutAddress.setActivity(this);

        int defaultColor = GeneralUtil.getColorFromAttr(R.attr.COLOR_BG_ALT);
        binding.layoutContact.nameLabel.setTextColor(defaultColor);
        binding.layoutContact.emailLabel.setTextColor(defaultColor);
        binding.layoutContact.phoneLabel.setTextColor(defaultColor);

        // Phone edits revalidate through this watcher's own callback, which receives the number as
        // a string.
        PhoneNumberTextWatcher phoneNumberTextWatcher =
                new PhoneNumberTextWatcher(binding.layoutContact.phoneInput,
                        new PhoneNumberTextWatcher.OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String mobileNumber) {
                validateInputs();
            }
        });

        // Add listener for the phone number field
        binding.layoutContact.phoneInput.addTextChangedListener(phoneNumberTextWatcher);

        if(getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        if(getIntent().hasExtra("screen")) {
            screen = getIntent().getStringExtra("screen");
            binding.subtitleText.setText(screen);
        }

        if(getIntent().hasExtra("merchant")) {
            merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        }

        if(getIntent().hasExtra("quotation")) {
            quotation = (PriceItem) getIntent().getSerializableExtra("quotation");
        }

        // A non-null PersonInfo marks an edit of earlier details: the form is filled from it here,
        // and the earlier location is restored further down.
        if(getIntent().hasExtra("data")) {
            details = (PersonInfo) getIntent().getSerializableExtra("data");

            if(details != null) {
                binding.setModel(details);
                populateFormFromDetails();
            }
        }

        // Each adapter holds only its prompt row until a lookup fills it.
        regionAdapter = GeneralUtil.getArrayAdapter();
        cityAdapter = GeneralUtil.getArrayAdapter();
        barangayAdapter = GeneralUtil.getArrayAdapter();

        regionAdapter.add(getString(R.string.country_title));
        cityAdapter.add(getString(R.string.city_title));
        barangayAdapter.add(getString(R.string.barangay_title));

        binding.layoutAddress.countrySpinner.setAdapter(regionAdapter);
        binding.layoutAddress.stateSpinner.setAdapter(cityAdapter);
        binding.layoutAddress.typeSpinner.setAdapter(barangayAdapter);

        // The title view is the submit control, handled in onClick.
        binding.titleText.setOnClickListener(this);

        // Receiver Details and edits keep the earlier region, city and barangay for reselection
        // and start a silent lookup; a fresh form keeps nothing and goes through requestQuotation,
        // which with retryCount at 0 also starts silently.
        if (screen.equals("Receiver Details")) {
            binding.layoutAddress.titleLabel.setText(R.string.order_track_title);

            prefillFromQuotation(true);
            retryQuotationRequest();
        } else {
            if(details != null) {
                prefillFromQuotation(true);
                retryQuotationRequest();
            } else {
                prefillFromQuotation(false);
                requestQuotation();
            }
        }

        // Runs last so any validation triggered by text set in populateFormFromDetails is
        // overridden and submit starts disabled.
        setSubmitEnabled(false);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.tbMain);
        setupToolbarWithTitle(toolbar, screen, false);
        // merchant must be non-null here; its name is added to the title text after a fixed
        // prefix.
        if(merchant.getName() != null) {
            GeneralUtil.setSpannableTitle(screen, "Acme Courier - " + merchant.getName() , titleView);
        }
    }

    /**
     * With isUpdate true, copies region, city and barangay into the restore fields before
     * quotation.reset() runs, which happens on every call, so the saved choices outlive whatever
     * reset changes.
     */
    private void prefillFromQuotation(boolean isUpdate) {
        if(isUpdate) {
            regionValue = quotation.getName();
            cityValue = quotation.getBrand();
            barangayValue = quotation.getCode();
        }

        quotation.reset();
    }

    /**
     * Rebuilds the list from the response's distinct provinces in first-seen order, with the
     * prompt inserted at index 0; a region already in the quotation wins over value. Example:
     * provinces A, B, A give prompt, A, B, and value B selects index 2.
     */
    private void populateRegions(String value) {
        regionAdapter.clear();
        ArrayList<String> provinces = new ArrayList<>();

        for(MerchantAddress address : locationResponse.getData()) {
            if(!provinces.contains(address.getProvince())) {
                provinces.add(address.getProvince());
            }
        }

        provinces.add(0, getString(R.string.country_title));
        regionAdapter.addAll(provinces);

        if(quotation.getName() != null) {
            value = quotation.getName();
        }

        if(value != null) {
            locationMissing = false;
            int index = provinces.indexOf(value);
            binding.layoutAddress.countrySpinner.setSelection(index);
        } else {
            locationMissing = true;
        }
    }

    /**
     * Same pattern as populateRegions, using each entry's city and the quotation's brand.
     */
    private void populateCities(String value) {
        cityAdapter.clear();
        ArrayList<String> cities = new ArrayList<>();

        for(MerchantAddress address : locationResponse.getData()) {
            if(!cities.contains(address.getCity())) {
                cities.add(address.getCity());
            }
        }

        cities.add(0, getString(R.string.city_title));
        cityAdapter.addAll(cities);

        if(quotation.getBrand() != null) {
            value = quotation.getBrand();
        }

        if(value != null) {
            locationMissing = false;
            int index = cities.indexOf(value);
            binding.layoutAddress.stateSpinner.setSelection(index);
        } else {
            locationMissing = true;
        }
    }

    /**
     * Same pattern again for barangays, but locationMissing is left untouched, and a selected
     * value also copies the quotation's category into the zip field.
     */
    private void populateBarangays(String value) {
        barangayAdapter.clear();
        ArrayList<String> barangays = new ArrayList<>();

        for(MerchantAddress address : locationResponse.getData()) {
            if(!barangays.contains(address.getBarangay())) {
                barangays.add(address.getBarangay());
            }
        }

        barangays.add(0, getString(R.string.barangay_title));
        barangayAdapter.addAll(barangays);

        if(quotation.getCode() != null) {
            value = quotation.getCode();
        }

        if(value != null) {
            int index = barangays.indexOf(value);
            binding.layoutAddress.typeSpinner.setSelection(index);

            binding.layoutAddress.zipInput.setText(quotation.getCategory());
        }
    }

    /**
     * Keep this field pairing consistent with the PersonInfo built in onClick so an edit reopens
     * with the values it saved.
     */
    private void populateFormFromDetails() {
        binding.layoutContact.nameInput.setText(details.getCity());
        binding.layoutContact.emailInput.setText(details.getDistrict());
        binding.layoutContact.phoneInput.setText(details.getPhone());

        binding.layoutAddress.cityInput.setText(details.getPostalCode());
        binding.layoutAddress.nameInput.setText(details.getIdNumber());
        binding.layoutAddress.zipInput.setText(details.getNickname());
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_CANCELED when the user backs out.
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Handles only the submit view: logs an analytics event chosen by screen, then returns type,
     * the quotation and a new PersonInfo built from the form fields and the three spinners'
     * selected items, with RESULT_OK.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.titleText) {
            if (screen != null && screen.equals("Receiver Details")) {
                AnalyticsUtil.logExpressEvents(getString(R.string.analytics_track), null, merchant.getCode());
            } else {
                AnalyticsUtil.logExpressEvents(getString(R.string.analytics_express), null, merchant.getCode());
            }

            Intent data = new Intent();

            data.putExtra("type", type);
            data.putExtra("quotation", quotation);
            data.putExtra("data", new PersonInfo(type, binding.layoutContact.nameInput.getText().toString(),
                    binding.layoutContact.emailInput.getText().toString(), binding.layoutContact.phoneInput.getText().toString(),
                    binding.layoutAddress.nameInput.getText().toString(),binding.layoutAddress.cityInput.getText().toString(),
                    (String) binding.layoutAddress.countrySpinner.getSelectedItem(), (String) binding.layoutAddress.typeSpinner.getSelectedItem(),
                    (String) binding.layoutAddress.stateSpinner.getSelectedItem(), binding.layoutAddress.zipInput.getText().toString()));

            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Creates the dialog once, cancelable, and reuses it after that; a reused dialog keeps the
     * message it was first given. Exceptions are printed rather than thrown.
     */
    private void showProgress(String message) {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            } else {
                progressDialog = new ProgressDialog(DetailsActivity.this, R.style.MyDialogTheme);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(true);

                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * progressDialog stays null until showProgress has run, as when only silent lookups have
     * finished; the exception that follows is caught and printed.
     */
    private void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the submit view's background and its enabled state in step.
     */
    private void setSubmitEnabled(boolean isEnable) {
        binding.titleText.setBackgroundResource(isEnable ? R.drawable.bg_request_bill_enabled : R.drawable.bg_request_bill);
        binding.titleText.setEnabled(isEnable);
    }

    /**
     * Handles the delivery-charge request: a body with data marks the quotation taxable, stores
     * the delivery charges as its price and revalidates, which can enable submit. A body without
     * data changes nothing, so submit stays as it was.
     */
    private final ApiRequestListener shippingListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            dismissProgress();
            delivery.ApiResponse responseDetails = (delivery.ApiResponse) response.body();
            if(responseDetails != null && responseDetails.getData() != null) {
                quotation.setTaxable(true);
                quotation.setPrice(responseDetails.getData().getDeliveryCharges());

                validateInputs();
            }
        }

        @Override
        public void onTaskFailed(Response<?> response) {
            dismissProgress();
            if(response != null) {
                delivery.ApiResponse errorResponse = (delivery.ApiResponse) response.body();
                if (errorResponse != null) {
                    ToastUtil.showToast(errorResponse.getMessage());
                } else {
                    ToastUtil.showDefaultMessage();
                }
            } else {
                ToastUtil.showDefaultMessage();
            }
        }

        @Override
        public void onTimeoutHandled(Object o) { }
    };

    /**
     * Sends the whole quotation, including the barangay and zip just set, with the merchant id;
     * called only from the barangay branch on the Receiver Details screen.
     */
    private void requestQuotationDetails() {
        showProgress(getString(R.string.loading_message));
        new OrderSubmitTask(shippingListener, merchant.getId(), quotation).execute();
    }
}
