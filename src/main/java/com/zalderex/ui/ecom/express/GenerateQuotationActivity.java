/*
 * Builds a delivery quotation for one merchant through three cascading address spinners, province,
 * city and barangay, stored in quotation as name, brand and code. Each choice clears the lower
 * levels and calls MerchantLookupTask with the current fields; generateListener then refills the
 * first level, in that order, that is still null. Choosing a barangay copies its zip code into the
 * quotation and calls OrderSubmitTask, whose delivery charge becomes the displayed price. Submit
 * is enabled only with all three levels set and the terms ticked; it then returns the quotation as
 * a result or opens the next screen with it.
 */
package com.zalderex.ui.ecom.express;

import app.merchant.model.ApiResponse;
import app.merchant.model.MerchantAddress;
import merchant.Merchant;
import app.model.PriceItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.databinding.GenerateQuotationBinding;
import com.zalderex.mappers.ecom.MerchantLookupTask;
import com.zalderex.mappers.ecom.OrderSubmitTask;
import com.zalderex.custom.ToastUtil;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class GenerateQuotationActivity extends GrowSariBaseActivity {

    /**
     * Each adapter keeps a hint entry at position 0, followed by options from the last lookup or a
     * saved value.
     */
    ArrayAdapter<String> provinceAdapter;
    ArrayAdapter<String> cityAdapter;
    ArrayAdapter<String> barangayAdapter;
    private GenerateQuotationBinding binding;
    private Merchant merchant;
    /**
     * Last lookup response; the refresh methods and the barangay zip-code search read its address
     * rows, so it must be loaded before a barangay is picked.
     */
    private ApiResponse optionData;
    /**
     * Chooses between requestQuotation, which checks the merchant first, and requestQuotationNow;
     * it is true while a saved or preselected value is in place.
     */
    private boolean hasSelection = false;
    /**
     * Starts empty, so the first lookup response fills the province list.
     */
    private PriceItem quotation = new PriceItem();
    /**
     * Taken from the "send_result" extra; when true, submitting hands the quotation back through
     * setResult instead of opening the next screen.
     */
    private boolean sendResult;
    /**
     * Values of a passed-in quotation; when set, they win over the current fields when the refresh
     * methods choose what to preselect.
     */
    private String savedProvince;
    private String savedCity;
    private String savedBarangay;
    /**
     * True only after updateTotals has seen all three levels set; any spinner selection clears it.
     */
    private boolean quotationReady;
    /**
     * Toggled by the terms click; submit is enabled only when this and a ready quotation are both
     * true.
     */
    private boolean termsAccepted;
    private final ApiRequestListener generateListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> responseData) {
            MainApplication.dismissProgressDialog();
            // Stored before branching, because each refresh method reads optionData.
            optionData = (ApiResponse) responseData.body();
            // The null fields choose the level to refill: name set and brand null refills cities;
            // name and brand set with code null refills barangays; all three set refills nothing.
            if (quotation.getName() == null) {
                refreshProvinceOptions();
                return;
            }
            if (quotation.getBrand() == null) {
                refreshCityOptions();
            } else if (quotation.getCode() == null) {
                refreshBarangayOptions();
            }
        }

        @Override
        public void onTaskFailed(Response<?> responseData) {
            MainApplication.dismissProgressDialog();
            // A null response or a null body falls back to the default toast.
            if (responseData != null) {
                ApiResponse response = (ApiResponse) responseData.body();
                if (response != null) {
                    ToastUtil.showToast(response.getMessage());
                } else {
                    ToastUtil.showDefaultMessage();
                }
            } else {
                ToastUtil.showDefaultMessage();
            }
        }

        @Override
        public void onTimeoutHandled(Object tag) {
        }
    };
    private final ApiRequestListener updateListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> responseData) {
            MainApplication.dismissProgressDialog();
            // The body is cast to delivery.ApiResponse, a different type from the lookup response.
            delivery.ApiResponse response = (delivery.ApiResponse) responseData.body();
            if (response != null && response.getData() != null) {
                // The delivery charge becomes the price, and updateTotals then shows it and may
                // enable submit; without data the price stays as it was.
                quotation.setPrice(response.getData().getDeliveryCharges());
                updateTotals();
            }
        }

        @Override
        public void onTaskFailed(Response<?> responseData) {
            MainApplication.dismissProgressDialog();
            if (responseData != null) {
                delivery.ApiResponse response = (delivery.ApiResponse) responseData.body();
                if (response != null) {
                    ToastUtil.showToast(response.getMessage());
                } else {
                    ToastUtil.showDefaultMessage();
                }
            } else {
                ToastUtil.showDefaultMessage();
            }
        }

        @Override
        public void onTimeoutHandled(Object tag) {
        }
    };
    public AdapterView.OnItemSelectedListener spinnerListener =
            new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedItemView,
                                           int position, long id) {
                    // Branches on the spinner id; each branch first marks the quotation not ready,
                    // even when a hint is picked.
                    int parentId = parent.getId();
                    if (parentId == R.id.category_spinner) {
                        String selectedProvince = provinceAdapter.getItem(position);
                        quotationReady = false;
                        // Hint and "select" entries stop here. A real province resets the city and
                        // barangay lists to their hints and nulls brand and code, so the lookup
                        // response refills the city list.
                        if (selectedProvince != null && !selectedProvince.equals("select")
                                && !selectedProvince.equals(getString(R.string.hint_select_province))) {
                            barangayAdapter.clear();
                            cityAdapter.clear();
                            barangayAdapter.add(getString(R.string.hint_select_barangay));
                            cityAdapter.add(getString(R.string.hint_select_municipal));
                            quotation.setBrand(null);
                            quotation.setCode(null);
                            quotation.setName(selectedProvince);
                            updateSubmitState(false);
                            // With no selection in place, the request that checks the merchant is
                            // used.
                            if (!hasSelection) {
                                requestQuotation();
                            } else {
                                requestQuotationNow();
                            }
                        }
                    } else if (parentId == R.id.unit_spinner) {
                        String selectedCity = cityAdapter.getItem(position);
                        quotationReady = false;
                        if (selectedCity != null && !selectedCity.equals("select")
                                && !selectedCity.equals(getString(R.string.hint_select_municipal))) {
                            // A city change resets only the barangay level, so the response
                            // refills barangays.
                            barangayAdapter.clear();
                            barangayAdapter.add(getString(R.string.hint_select_barangay));
                            quotation.setCode(null);
                            quotation.setBrand(selectedCity);
                            updateSubmitState(false);
                            if (!hasSelection) {
                                requestQuotation();
                            } else {
                                requestQuotationNow();
                            }
                        }
                    } else if (parentId == R.id.tax_spinner) {
                        String selectedBarangay = barangayAdapter.getItem(position);
                        quotationReady = false;
                        // This level tests for an empty entry instead of the "select" text.
                        if (selectedBarangay != null && !selectedBarangay.isEmpty()
                                && !selectedBarangay.equals(getString(R.string.hint_select_barangay))) {
                            quotation.setCode(selectedBarangay);
                            updateSubmitState(false);
                            // Takes the zip code of the first address row whose barangay matches;
                            // if none matches, category keeps its earlier value.
                            for (MerchantAddress address : optionData.getData()) {
                                if (address.getBarangay().equals(selectedBarangay)) {
                                    quotation.setCategory(address.getZipCode());
                                    break;
                                }
                            }
                            // Requests the delivery charge for the full address.
                            submitQuotationUpdate();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            };

    /**
     * Lets the layout attribute android:onItemSelectedListener attach a listener, such as the one
     * from getSpinnerListener, to a spinner.
     */
    @BindingAdapter("android:onItemSelectedListener")
    public static void bindItemSelectedListener(AppCompatSpinner appCompatSpinner,
                                                final AdapterView.OnItemSelectedListener onItemSelectedListener) {
        appCompatSpinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    private void requestQuotation() {
        // Does nothing without a merchant id; otherwise it passes all three current levels, null
        // ones included.
        if (merchant == null || merchant.getId() == null) {
            return;
        }
        MainApplication.showProgressDialog(getString(R.string.progress_generate_quotation), true);
        MerchantLookupTask merchantTask = new MerchantLookupTask(generateListener,
                merchant.getId(),
                quotation.getName(),
                quotation.getBrand(),
                quotation.getCode());
        merchantTask.execute();
    }

    private void submitQuotationUpdate() {
        // Needs a non-null merchant; sends the whole quotation, including the zip code held in
        // category.
        MainApplication.showProgressDialog(getString(R.string.progress_generate_quotation), false);
        OrderSubmitTask updateTask = new OrderSubmitTask(updateListener, merchant.getId(),
                quotation);
        updateTask.execute();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.generate_quotation);
        binding.setActivity(this);
        setupToolbar();
        setupSpinners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }

    private void setupSpinners() {
        provinceAdapter = GeneralUtil.getArrayAdapter();
        cityAdapter = GeneralUtil.getArrayAdapter();
        barangayAdapter = GeneralUtil.getArrayAdapter();
        // Hints go in first so they sit at position 0 of each adapter.
        provinceAdapter.add(getString(R.string.hint_select_province));
        cityAdapter.add(getString(R.string.hint_select_municipal));
        barangayAdapter.add(getString(R.string.hint_select_barangay));
        Intent intent = getIntent();
        if (intent.hasExtra("merchant")) {
            // merchant stays null without this extra, yet requestQuotationNow,
            // submitQuotationUpdate and updateTermsLink read it without a null check.
            merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        }
        // A saved quotation shows its values right after the hints. They are kept in
        // savedProvince, savedCity and savedBarangay so later refreshes can preselect them.
        if (intent.hasExtra("quotation")) {
            quotation = (PriceItem) getIntent().getSerializableExtra("quotation");
            hasSelection = true;
            loadExistingQuotation();
            // A saved quotation goes through requestQuotationNow, which has no merchant check.
            requestQuotationNow();
        } else {
            requestQuotation();
        }
        sendResult = intent.getBooleanExtra("send_result", false);
        // The title includes the merchant name only when it is non-empty.
        if (merchant != null && merchant.getName() != null && !merchant.getName().isEmpty()) {
            GeneralUtil.setSpannableTitle(
                    getString(R.string.title_generate_quo),
                    String.format("Supersari Padala - %s", merchant.getName()),
                    titleView);
        }
        binding.taxSpinner.setAdapter(provinceAdapter);
        binding.unitSpinner.setAdapter(cityAdapter);
        binding.categorySpinner.setAdapter(barangayAdapter);
        binding.iconImage.setOnClickListener(this);
        binding.totalText.setOnClickListener(this);
        // Submit starts disabled; updateTotals then sets it from the current fields.
        updateSubmitState(false);
        updateTotals();
        updateTermsLink();
    }

    private void loadExistingQuotation() {
        // Each adapter already holds its hint, so a missing level adds the hint again; a quotation
        // with province and city but no barangay leaves the barangay list as hint, hint.
        provinceAdapter.add(quotation.getName() != null
                ? quotation.getName()
                : getString(R.string.hint_select_province));
        cityAdapter.add(quotation.getBrand() != null
                ? quotation.getBrand()
                : getString(R.string.hint_select_municipal));
        barangayAdapter.add(quotation.getCode() != null
                ? quotation.getCode()
                : getString(R.string.hint_select_barangay));
        // Copied before reset is called, so these values remain after it.
        savedProvince = quotation.getName();
        savedCity = quotation.getBrand();
        savedBarangay = quotation.getCode();
        quotation.reset();
    }

    private void updateTotals() {
        // For example, brand "C", code "B" and name "P" mark the quotation ready, show a header
        // built from C and P, and show the formatted price; any null field shows a generic header
        // and a price of 0.0.
        if (quotation.getBrand() != null
                && quotation.getCode() != null
                && quotation.getName() != null) {
            updateSubmitState(true);
            quotationReady = true;
            binding.headerText.setText(getString(R.string.text_quotation_for,
                    quotation.getBrand(),
                    quotation.getName()));
            binding.titleLabel.setText(
                    StringUtil.getFormattedStringPrice(quotation.getPrice(), false,
                            true, false));
        } else {
            quotationReady = false;
            updateSubmitState(false);
            binding.headerText.setText(getString(R.string.text_quotation_for,
                    getString(R.string.text_deliverty_origin),
                    getString(R.string.text_quote_for)));
            binding.titleLabel.setText(
                    StringUtil.getFormattedStringPrice(0.0, false, true, false));
        }
    }

    private void refreshBarangayOptions() {
        barangayAdapter.clear();
        // Removes duplicates while keeping first-seen order; rows with barangays B1, B2, B1 give
        // [B1, B2], then [hint, B1, B2].
        ArrayList<String> barangayList = new ArrayList<>();
        for (MerchantAddress address : optionData.getData()) {
            if (!barangayList.contains(address.getBarangay())) {
                barangayList.add(address.getBarangay());
            }
        }
        // The hint at index 0 shifts every position by one, matching the hint entry in the
        // spinner.
        barangayList.add(0, getString(R.string.hint_select_barangay));
        barangayAdapter.addAll(barangayList);
        // The saved barangay wins; otherwise the current code is used. If neither exists,
        // hasSelection becomes false and the next choice goes through requestQuotation.
        String selectedBarangay = savedBarangay;
        if (selectedBarangay == null) {
            selectedBarangay = quotation.getCode();
        }
        if (selectedBarangay != null) {
            hasSelection = true;
            // indexOf runs on the list that includes the hint, so it matches adapter positions; in
            // the example above, B2 selects position 2.
            binding.categorySpinner.setSelection(barangayList.indexOf(selectedBarangay));
        } else {
            hasSelection = false;
        }
    }

    /**
     * Same pattern as refreshBarangayOptions, applied to the city level.
     */
    private void refreshCityOptions() {
        cityAdapter.clear();
        ArrayList<String> cityList = new ArrayList<>();
        for (MerchantAddress address : optionData.getData()) {
            if (!cityList.contains(address.getCity())) {
                cityList.add(address.getCity());
            }
        }
        cityList.add(0, getString(R.string.hint_select_municipal));
        cityAdapter.addAll(cityList);
        String selectedCity = savedCity;
        if (selectedCity == null) {
            selectedCity = quotation.getBrand();
        }
        if (selectedCity != null) {
            hasSelection = true;
            // Preselecting here sets hasSelection, so the next city choice goes through
            // requestQuotationNow.
            binding.unitSpinner.setSelection(cityList.indexOf(selectedCity));
        } else {
            hasSelection = false;
        }
    }

    private void requestQuotationNow() {
        // Same request as requestQuotation but without the merchant check; it is reached only
        // after hasSelection has been set to true.
        MainApplication.showProgressDialog(getString(R.string.progress_generate_quotation), true);
        MerchantLookupTask merchantTask = new MerchantLookupTask(generateListener,
                merchant.getId(),
                quotation.getName(),
                quotation.getBrand(),
                quotation.getCode());
        merchantTask.execute();
    }

    /**
     * Same pattern as refreshBarangayOptions, applied to the province level.
     */
    private void refreshProvinceOptions() {
        provinceAdapter.clear();
        ArrayList<String> provinceList = new ArrayList<>();
        for (MerchantAddress address : optionData.getData()) {
            if (!provinceList.contains(address.getProvince())) {
                provinceList.add(address.getProvince());
            }
        }
        provinceList.add(0, getString(R.string.hint_select_province));
        provinceAdapter.addAll(provinceList);
        String selectedProvince = savedProvince;
        if (selectedProvince == null) {
            selectedProvince = quotation.getName();
        }
        if (selectedProvince != null) {
            hasSelection = true;
            // The preselection goes to taxSpinner, the spinner that setupSpinners gives
            // provinceAdapter.
            binding.taxSpinner.setSelection(provinceList.indexOf(selectedProvince));
        } else {
            hasSelection = false;
        }
    }

    public AdapterView.OnItemSelectedListener getSpinnerListener() {
        return spinnerListener;
    }

    private void updateTermsLink() {
        // merchant must be set here; the terms container appears only for a non-empty link.
        if (merchant.getTermsLink() != null && !merchant.getTermsLink().isEmpty()) {
            binding.formContainer.setVisibility(View.VISIBLE);
            GeneralUtil.setViewWithUnderline(binding.noteText, "Terms and Conditions", merchant.getTermsLink());
        } else {
            binding.formContainer.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        setupToolbarWithTitle(mToolbar, getString(R.string.title_generate_quo), false);
        bindBalance(true, false);
    }

    private void updateSubmitState(boolean enabled) {
        // With enabled true and terms unticked the button is grey and disabled; only when both are
        // true does it get the active background and become enabled.
        if (enabled && termsAccepted) {
            binding.totalText.setBackgroundResource(R.drawable.btn_order_shape_active);
        } else {
            binding.totalText.setBackgroundResource(R.drawable.btn_grey_shape);
        }
        binding.totalText.setEnabled(enabled && termsAccepted);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Logs the price and all three levels before leaving.
        if (view.getId() == R.id.titleText) {
            Map<String, String> logParams = new HashMap<String, String>();
            logParams.put(getString(R.string.parameter_price), StringUtil.getDoubleStr(quotation.getPrice()));
            logParams.put(getString(R.string.parameter_product_id), quotation.getName());
            logParams.put(getString(R.string.parameter_brand_name), quotation.getBrand());
            logParams.put(getString(R.string.parameter_barangay), quotation.getCode());
            AnalyticsUtil.logEvent(getString(R.string.action_proceed_to_order), logParams);

            // The launching intent carries the merchant and quotation back to the caller;
            // otherwise the information screen opens with type "quotation". Either way this screen
            // finishes.
            if (sendResult) {
                Intent intent = getIntent();
                intent.putExtra("merchant", merchant);
                intent.putExtra("quotation", quotation);
                setResult(RESULT_OK, intent);
            } else {
                Bundle extras = new Bundle();
                extras.putString("type", "quotation");
                extras.putSerializable("merchant", merchant);
                extras.putSerializable("quotation", quotation);
                MainApplication.getInstance().getNavigator().goToInformationEcommerceActivity(extras);
            }
            finish();
        } else if (view.getId() == R.id.separator) {
            // Unticking always disables submit; ticking enables it only when the quotation is
            // ready. Resource 0 removes the check image.
            if (termsAccepted) {
                termsAccepted = false;
                updateSubmitState(false);
                FS.Resources_setImageResource(binding.iconImage, 0);
            } else {
                termsAccepted = true;
                if (quotationReady) {
                    updateSubmitState(true);
                }
                FS.Resources_setImageResource(binding.iconImage, R.drawable.ic_success);
            }
        }
    }
}
