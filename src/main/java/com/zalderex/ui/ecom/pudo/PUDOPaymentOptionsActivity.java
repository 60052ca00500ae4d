/*
 * Lets the user choose how to pay for a batch of parcels and then forwards that choice. onCreate
 * binds the layout, reads the parcel list and merchant from the intent, sets up the adapter with
 * paymentListener, and loadPaymentOptions adds zero, one or two options depending on the wallet
 * and coin balances. Picking an option updates the totals panel, logs an analytics event, marks
 * the chosen row, and changes the submit button text. A click on the title_text view passes the
 * intent extras plus the chosen option to the processing screen. walletAccount and selectedOption
 * are shared state, set by loadPaymentOptions and by the listener.
 */
package com.zalderex.ui.ecom.pudo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.cart.OrderItemList;
import merchant.Merchant;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.adapter.PaymentMethodAdapter;
import com.zalderex.databinding.ParcelSummaryBinding;
import com.zalderex.db.CartItem;
import com.zalderex.db.UserProfile;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.OnPaymentClickListener;
import com.zalderex.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PUDOPaymentOptionsActivity
        extends GrowSariBaseActivity {

    private Merchant merchant;
    private PaymentMethodAdapter paymentAdapter;
    private OrderItemList packageCart;
    /**
     * Null until a row is tapped. onClick forwards whatever it holds as "payment_mode".
     */
    private UserProfile selectedOption;

    /**
     * Looked up by the "PUDO" code in loadPaymentOptions, and null when the user has no such
     * account.
     */
    private CartItem walletAccount;

    /**
     * Falls back to 0 when there is no account, so callers get a number without checking for null.
     */
    private double getWalletBalance() {
        double balance = 0;
        if (walletAccount != null)
            balance = walletAccount.getTotal();
        return balance;
    }

    private ParcelSummaryBinding binding;

    private void readIntentExtras() {
        // packageCart and merchant must be set here before setupPaymentList and loadPaymentOptions
        // read them.
        packageCart = new OrderItemList((ArrayList) getIntent().getSerializableExtra("packages"));
        merchant = (Merchant) getIntent().getSerializableExtra("merchant_object");
    }

    private void setupPaymentList() {
        paymentAdapter = new PaymentMethodAdapter(paymentListener);
        binding.itemsList.setAdapter(paymentAdapter);
        // The number of parcels fills the due label, and the cart total is formatted below it.
        binding.priceLabel.setText(getString(R.string.payment_selection_due, packageCart.getCount()));
        binding.subtitleText.setText(StringUtil.getFormattedStringPrice(
                packageCart.getTotal(), false, true, false));
        // The button is styled with false here and restyled with true once any option is picked.
        GrowSariBaseActivity.styleToggleButton(false, binding.priceValue);
        binding.priceValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle extras;
        switch (v.getId()) {
            case R.id.title_text:
                // getExtras returns null when the intent carries no extras; the processing screen
                // then gets null and no payment mode.
                extras = getIntent().getExtras();
                if (extras != null)
                    extras.putSerializable("payment_mode", selectedOption);
                MainApplication.getInstance().getNavigator().goToPUDOPaymentProcessingActivity(extras);
                break;
            default:
                break;

        }
    }

    private final OnPaymentClickListener paymentListener = new OnPaymentClickListener() {
        @Override
        public void onPaymentSelected(UserProfile profile, int position) {
            // The keys match those given to the rows in loadPaymentOptions. Each key picks its own
            // totals view and analytics event.
            if (profile.getFirstName().equals("pay_later")) {
                showPayLaterTotals();
                logSupersariPadalaEvent();
            } else if (profile.getFirstName().equals("grow_coins")) {
                showGrowCoinsTotals();
                logPickUpPointEvent();
            }
            selectedOption = profile;
            // Mark the chosen option as selected and the other one as not selected
            if (paymentAdapter.getItemCount() > 1) {
                if (profile.getFirstName().equals("pay_later")) {
                    UserProfile payLater = paymentAdapter.getItem(1);
                    profile.setVerified(true);
                    paymentAdapter.update(1, payLater);
                    payLater.setVerified(false);
                    paymentAdapter.update(0, profile);
                    GrowSariBaseActivity.styleToggleButton(true, binding.priceValue);
                } else if (profile.getFirstName().equals("grow_coins")) {
                    UserProfile growCoins = paymentAdapter.getItem(0);
                    profile.setVerified(true);
                    growCoins.setVerified(false);
                    paymentAdapter.update(1, profile);
                    paymentAdapter.update(0, growCoins);
                    GrowSariBaseActivity.styleToggleButton(true, binding.priceValue);
                }
            } else {
                profile.setVerified(true);
                paymentAdapter.update(0, profile);
                GrowSariBaseActivity.styleToggleButton(true, binding.priceValue);
            }
            // The submit text follows the option: the pay-later label or the pay-in-store label.
            updateSubmitText(profile.getFirstName().equals("pay_later"));
        }
    };

    private void logPickUpPointEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.param_payment_option), "Pick Up Point");
        // merchant comes from the intent and supplies the transaction id, so it must be present.
        params.put(getString(R.string.param_transaction_id), merchant.getId());
        params.put(getString(R.string.param_amount_to_paid), StringUtil.getDoubleStr(MainApplication.getInstance().getSavedFloat()));
        AnalyticsUtil.logEvent(getString(R.string.event_payment_successful), params, getClass().getSimpleName());

    }

    private void logSupersariPadalaEvent() {
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.param_payment_option), "Supersari Padala");
        params.put(getString(R.string.param_transaction_id), merchant.getId());
        params.put(getString(R.string.param_service_fee), StringUtil.getDoubleStr(getFeeAmount(walletAccount)));
        AnalyticsUtil.logEvent(getString(R.string.event_payment_pending), params, getClass().getSimpleName());
    }

    private void updateSubmitText(boolean isPayLater) {
        if (isPayLater)
            binding.priceValue.setText(R.string.pudo_lay_layer);
        else
            binding.priceValue.setText(R.string.pudo_payment_in_store);
    }

    private void showPayLaterTotals() {
        binding.amountRow.setVisibility(View.VISIBLE);
        binding.statusLabel.setVisibility(View.VISIBLE);
        // walletAccount is non-null here, because the pay_later row is only added when the account
        // was found.
        binding.dateLabel.setText(getString(R.string.pudo_lay_layer_total_2,
                StringUtil.getDoubleStr(Double.valueOf(walletAccount.getPrice()))));
        binding.amountLabel.setText(StringUtil.getFormattedStringPrice(Float.valueOf(calculateFee(
                StringUtil.getDoubleStr(packageCart.getTotal()), walletAccount)), false, true, false));
        // The shown total is the cart total plus the fee. For example, a cart of 500 with a fee of
        // 20 shows 520, formatted.
        binding.statusText.setText(StringUtil.getFormattedStringPrice(Double.valueOf(packageCart.getTotal().doubleValue() +
                calculateFee(StringUtil.getDoubleStr(packageCart.getTotal()), walletAccount)), false, true, false));
    }

    private void showGrowCoinsTotals() {
        // Hides the fee rows so only the plain cart total is shown. This is also the default view
        // after loading.
        binding.amountRow.setVisibility(View.GONE);
        binding.statusLabel.setVisibility(View.GONE);
        binding.statusText.setText(StringUtil.getFormattedStringPrice(packageCart.getTotal(), false, true, false));
    }

    private void loadPaymentOptions() {
        double cartTotal = packageCart.getTotal();
        walletAccount = MainApplication.getInstance().getUserData().findPrimaryByCode("PUDO");
        // Pay-later needs an account with nonzero quantity, an applicable fee, and a balance that
        // covers the cart. For example, a balance of 1000 against a total of 750 adds the row; a
        // balance of 700 does not.
        if (walletAccount != null && walletAccount.getQuantity() != 0 && isFeeApplicable(walletAccount) && getWalletBalance() >= cartTotal) {
            paymentAdapter.add(new UserProfile("pay_later",
                    "Pay using E-Lista", null, null,
                    R.drawable.supersari_coins,
                    -1, null,
                    getString(R.string.payment_selection_balance,
                            StringUtil.getFormattedStringPrice(Double.valueOf(getWalletBalance()), false, true, false),
                            "credits"), false, false));
        }
        // The comparison is strict, so coins exactly equal to the total do not qualify. For
        // example, 750 coins against a 750 total adds no row.
        if (MainApplication.getInstance().getSavedFloat() > cartTotal)
            paymentAdapter.add(new UserProfile("grow_coins",
                    "Pay using Growcoins", null, null,
                    R.drawable.grow_coins,
                    -1, null,
                    getString(R.string.payment_selection_balance,
                            StringUtil.getFormattedStringPrice(Float.valueOf(MainApplication.getInstance().getSavedFloat()), false, true, false),
                            "Growcoins"), false, false));

        // The plain-total view is shown first even before any option is picked, or when no option
        // was added.
        showGrowCoinsTotals();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.pudo_payment_title), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        // binding must exist before setupPaymentList and the totals methods write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.parcel_summary);
        readIntentExtras();
        setupToolbar();
        setupPaymentList();
        loadPaymentOptions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the shared app context to this activity each time it returns to the front.
        MainApplication.getInstance().setAppContext(this);
    }

}
