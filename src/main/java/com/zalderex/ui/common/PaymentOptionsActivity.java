/*
 * Lets the user choose how to pay for a supersari order, with E-Lista credit (pay later) or
 * Growcoins. onCreate reads the service type, price and merchant from the intent, then builds the
 * toolbar, the adapter, the amount labels and the option rows, in that order, because later steps
 * read fields set by earlier ones. Selecting a row logs analytics, marks that row as the only
 * verified one and enables the proceed view. The proceed click forwards the intent extras plus the
 * chosen option to payment processing.
 */
package com.zalderex.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.model.PriceItem;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.PaymentMethodAdapter;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.ParcelSummaryBinding;
import com.zalderex.db.CartItem;
import com.zalderex.db.Question;
import com.zalderex.db.UserProfile;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.OnPaymentClickListener;
import com.zalderex.utils.StringUtil;

import merchant.Merchant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PaymentOptionsActivity extends GrowSariBaseActivity {

    private ParcelSummaryBinding binding;
    private PaymentMethodAdapter adapter;
    /**
     * The option last tapped; it stays null until a row is selected, and the proceed click does
     * not navigate while it is null.
     */
    private UserProfile selectedOption;
    private Merchant merchant;
    private String serviceType;
    /**
     * Primary account with code PADALA_SUPERSARI, looked up only for non-remittance types; its
     * total is used as the credit balance.
     */
    private CartItem creditAccount;
    private PriceItem priceItem;

    private final OnPaymentClickListener paymentClickListener = new OnPaymentClickListener() {
        @Override
        public void onPaymentSelected(UserProfile option, int position) {

            // The first name of each UserProfile row holds its option key, pay_later or
            // grow_coins, as set in populatePaymentOptions.
            if(option.getFirstName().equals("pay_later"))
                logPayLaterEvent();
            else if(option.getFirstName().equals("grow_coins"))
                logGrowCoinsEvent();
            selectedOption = option;

            // With two rows, populatePaymentOptions has added pay_later at position 0 and
            // grow_coins at position 1, so the chosen row is set verified, the other row
            // unverified, and both positions are refreshed.
            if(adapter.getItemCount() > 1) {
                if (option.getFirstName().equals("pay_later")) {
                    UserProfile item = adapter.getItem(1);
                    option.setVerified(true);
                    adapter.update(1, item);

                    item.setVerified(false);
                    adapter.update(0, option);
                    setProceedEnabled(true);
                } else if (option.getFirstName().equals("grow_coins")) {
                    UserProfile item = adapter.getItem(0);
                    option.setVerified(true);
                    item.setVerified(false);
                    adapter.update(1, option);
                    adapter.update(0, item);
                    setProceedEnabled(true);
                }
            } else {
                option.setVerified(true);
                adapter.update(0, option);
                setProceedEnabled(true);
            }
        }
    };

    private void setupAdapter() {
        adapter = new PaymentMethodAdapter(paymentClickListener);
        binding.itemsList.setAdapter(adapter);
        binding.priceValue.setOnClickListener(this);
        // Proceed starts disabled and is enabled only by a row selection.
        setProceedEnabled(false);
        binding.priceValue.setOnClickListener(this);
        setupLabels();
    }

    private boolean isRemittance() {
        // A missing service type counts as remittance, so the price stays 0 and no credit account
        // is looked up.
        return serviceType == null || serviceType.equals("service_type_remittance");
    }

    private void logGrowCoinsEvent() {
        // Returns without logging when merchant or price is missing, as they are for any type
        // other than supersari, since readIntentExtras sets them only for that type.
        if (merchant == null || priceItem == null) return;
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.param_title), "Supersari Padala");
        params.put(getString(R.string.param_provider), merchant.getProvider());

        params.put(getString(R.string.param_req_amount), StringUtil.getDoubleStr(priceItem.getPrice()));
        String paymentMode = "grow_coins";

        // Also sends a separate payment-amount event, so one selection logs two events.
        logPaymentSelected(paymentMode);

        params.put(getString(R.string.param_coins), StringUtil.getDoubleStr(MainApplication.getInstance().getSavedFloat()));

        AnalyticsUtil.logEvent(getString(R.string.evt_payment_options_coins), params, getClass().getSimpleName());
    }

    private void logPayLaterEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.param_title), "Supersari Padala");
        params.put(getString(R.string.param_provider), merchant.getProvider());

        params.put(getString(R.string.param_req_amount), StringUtil.getDoubleStr(priceItem.getPrice()));
        String paymentMode = "pay_later";

        logPaymentSelected(paymentMode);

        // The credits value is the fee amount the base activity computes for the credit account,
        // not the account balance.
        params.put(getString(R.string.param_credits), StringUtil.getDoubleStr(getFeeAmount(creditAccount)));

        AnalyticsUtil.logEvent(getString(R.string.evt_payment_options_credits), params, getClass().getSimpleName());
    }

    /**
     * The parameter named serviceType hides the field of that name and carries the payment mode,
     * pay_later or grow_coins.
     */
    private void logPaymentSelected(String serviceType) {
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.param_req_amount), StringUtil.getDoubleStr(priceItem.getPrice()));
        params.put(getString(R.string.param_title), "Supersari Padala");
        params.put(getString(R.string.param_payment_type), serviceType);

        AnalyticsUtil.logExpressEvents(getString(R.string.evt_payment_amount_supersari), params, merchant.getProvider());
    }

    private void updateAmounts() {
        double price = 0;

        // For non-remittance types both labels show the order price and the date and amount labels
        // are hidden; remittance shows 0.
        if(!isRemittance()) {
            price = priceItem.getPrice();
            binding.subtitleText.setText(StringUtil.getFormattedStringPrice(priceItem.getPrice(), false, true, false));

            binding.dateLabel.setVisibility(View.GONE);
            binding.amountLabel.setVisibility(View.GONE);
        }

        binding.statusText.setText(StringUtil.getFormattedStringPrice(price, false, true, false));
    }

    private void populatePaymentOptions() {
        double price = 0;

        if(!isRemittance()) {
            price = priceItem.getPrice();
        }

        if(!isRemittance()) {
            creditAccount = MainApplication.getInstance().getUserData().findPrimaryByCode("PADALA_SUPERSARI");
        }

        // Pay later is offered only when the credit account exists with a non-zero quantity, a fee
        // applies, and the balance covers the price: with a price of 500, a total of 500
        // qualifies.
        if((creditAccount != null && creditAccount.getQuantity() != 0)) {

            if(isFeeApplicable(creditAccount)) {
                if (getCreditBalance() >= price) {
                    UserProfile sari = new UserProfile("pay_later", "Pay using E-Lista",
                            null, null, R.drawable.listaa, -1, null,
                            getString(R.string.available_balance, StringUtil.getFormattedStringPrice(getCreditBalance(), false,
                                    true, false), "credits"), false, false);

                    adapter.add(sari);
                }
            }
        }

        // Growcoins need a saved amount strictly above the price: with a price of 500, a saved 500
        // hides the option and 500.01 shows it.
        if(MainApplication.getInstance().getSavedFloat() > price) {
            UserProfile coin = new UserProfile("grow_coins", "Pay using Growcoins",
                    null, null, R.drawable.growcoin, -1, null,
                    getString(R.string.available_balance, StringUtil.getFormattedStringPrice(MainApplication.getInstance().getSavedFloat(), false,
                            true, false), "Growcoins"), false, false);

            adapter.add(coin);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.payment_options), false);

        // The title gets the Supersari Padala label suffix only when the merchant has a label and
        // either the layout has no back button or the type is not remittance; if the first part is
        // false, the merchant is not read.
        if ((findViewById(R.id.backButtonLayout) == null || !isRemittance()) && merchant.getLabel() != null) {
            GeneralUtil.setSpannableTitle(getString(R.string.payment_options), "Supersari Padala" + " - " + merchant.getLabel(), titleView);
        }
    }

    private void setProceedEnabled(boolean enabled) {
        if (enabled) {
            binding.priceValue.setBackgroundResource(R.drawable.bg_rounded_white);
        } else {
            binding.priceValue.setBackgroundResource(R.drawable.border_unselected);
        }

        binding.priceValue.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.parcel_summary);

        readIntentExtras();
        setupToolbar();
        setupAdapter();
        updateAmounts();
        populatePaymentOptions();
    }

    @Override
    public void onResume() {
        super.onResume();

        MainApplication.getInstance().setAppContext(this);
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("service_type")) {
            serviceType = getIntent().getStringExtra("service_type");
        }

        if(serviceType != null && serviceType.equals("service_type_supersari")) {
            if(getIntent().hasExtra("data")) {
                // The price is the answer object of the first question in the data list, cast to
                // PriceItem.
                priceItem = (PriceItem) ((Question) ((ArrayList) getIntent().getSerializableExtra("data")).get(0)).getAnswerObject();
            }

            if(getIntent().hasExtra("merchant")) {
                merchant = (Merchant) getIntent().getSerializableExtra("merchant");
            }
        }
    }

    private void setupLabels() {
        binding.statusLabel.setVisibility(View.GONE);
        binding.priceLabel.setText(getString(R.string.amount_l));
        binding.actionText.setText(getString(R.string.book_shipment));
        binding.footerText.setText(R.string.payment_note);
        binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private double getCreditBalance() {
        // Zero when no credit account was found.
        return creditAccount != null ? creditAccount.getTotal() : 0d;
    }

    @Override
    public void onClick(View view) {
        // A title_text click with no selection does nothing; a click on any other registered view
        // shows the select-a-payment toast.
        if (view.getId() == R.id.title_text) {
            if (selectedOption != null) {
                Bundle args = getIntent().getExtras();
                // payment_mode is added to the bundle read from this intent's extras, and that
                // bundle is passed on; with no extras, null is passed.
                if (args != null) args.putSerializable("payment_mode", selectedOption);
                new Navigator(this).goToPaymentProcessingActivity(args);
            }
        } else {
            ToastUtil.showToast(getString(R.string.select_a_payment_option));
        }
    }
}
