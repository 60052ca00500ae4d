/*
 * Runs the checkout screen for a batch of PUDO packages, paid either as pay-later ("E-Lista") or
 * from the GrowCoins balance, depending on the optional payment_mode extra. onCreate reads the
 * intent extras, inflates one of two summary layouts into a ViewStub and fills it with amounts;
 * for pay-later it also requests a billing date that fills two labels when the reply arrives. The
 * pay click logs analytics and, for pay-later, goes through the terms screen if the terms are not
 * yet accepted. It then uploads the signature and order summary. On success a result dialog leads
 * to the message screen, the order list is trimmed and a local file is deleted; on failure an
 * alert is shown.
 */
package com.zalderex.ui.ecom.pudo;

import merchant.ApiError;
import merchant.Merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.databinding.ItemRowBinding;
import com.zalderex.databinding.OrderSummaryBinding;
import com.zalderex.databinding.ViewStubTextBinding;
import com.zalderex.db.CartItem;
import com.zalderex.db.UserProfile;
import com.zalderex.mappers.ecom.SignatureUploader;
import com.zalderex.mappers.growcredit.GrowCreditRequester;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.Constants;
import com.zalderex.utils.DateUtil;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.Navigator;
import com.zalderex.utils.StringUtil;

import app.cart.OrderItemList;
import app.model.AccountInfo;
import app.model.PaymentInfo;
import network.model.ApiResponse;
import app.payment.model.PaymentBatchResult;
import app.payment.model.PaymentItem;
import app.payment.model.PaymentResponse;
import app.response.ResponseFetcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Response;

public class PUDOPaymentProcessingActivity extends GrowSariBaseActivity {
    /**
     * Binding for the activity's root layout, which holds the ViewStub, the pay button (boldText)
     * and the summary message (regularText).
     */
    private ViewStubTextBinding textBinding;
    /**
     * Only one of these two bindings is set, by bindPaymentView, depending on which layout the
     * stub was inflated with; the other stays null.
     */
    private ItemRowBinding growcoinsBinding;
    private OrderSummaryBinding growcreditBinding;
    private ViewStub paymentStub;
    private Merchant merchant;
    private CartItem account;
    private UserProfile paymentMode;
    private OrderItemList packages;
    private AccountInfo metaData;
    /**
     * Set once in onCreate, so the processing time logged on success or failure runs from the
     * moment the screen opened to the checkout reply.
     */
    private long startTime;
    /**
     * Stored on checkout success so that cancelListener can build the message-screen bundle after
     * the dialog is closed.
     */
    private PaymentResponse checkoutResponse;
    /**
     * Registered in setupViews before any inflate() call, so the binding is assigned during
     * inflate() and is ready for the bind*Amounts methods that run right after it.
     */
    private final ViewStub.OnInflateListener inflateListener = (viewStub, view) -> bindPaymentView(viewStub, view);

    /**
     * Handles the billing-date reply from fetchCreditLimit; it is only requested for pay-later, so
     * growcreditBinding is bound when updateDateView runs.
     */
    private final ApiRequestListener apiListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            // A body of any other type is ignored, so the date labels keep their inflated state.
            if (response.body() instanceof ApiResponse) {
                ApiResponse apiResult = (ApiResponse) response.body();
                // The date is shown only when success is true, code is 0 and both data and the
                // expected billing date are present; any other reply hides the labels.
                if (apiResult.getSuccess() != null && apiResult.getSuccess() && apiResult.getCode() != null && apiResult.getCode() == 0 && apiResult.getData() != null && apiResult.getData().getExpectedBillingDated() != null) {
                    updateDateView(apiResult.getData().getExpectedBillingDated(), true);
                } else {
                    updateDateView(null, false);
                }
            }
        }

        @Override
        public void onTaskFailed(Response<?> response) {
            updateDateView(null, false);
        }

        @Override
        public void onTimeoutHandled(Object tag) {
        }
    };

    /**
     * Used by all three checkout-failure alerts; both buttons only dismiss, so the user has to tap
     * pay again to retry.
     */
    private final DialogUtil.OnSimpleDialogShownListener retryListener = new DialogUtil.OnSimpleDialogShownListener() {
        @Override
        public void onNegativeClick(Dialog dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public void onPositiveClick(Dialog dialog, View view) {
            // Only closes the dialog; it does not resubmit.
            dialog.dismiss();
        }
    };

    /**
     * Attached to the success dialog; only the negative button acts, opening the message screen
     * with the stored checkout result and closing this activity.
     */
    private final DialogUtil.OnSimpleDialogShownListener cancelListener = new DialogUtil.OnSimpleDialogShownListener() {
        @Override
        public void onNegativeClick(Dialog dialog, View view) {
            dialog.dismiss();
            Navigator navigator = new Navigator(MainApplication.getAppContext());
            // The OTP, rebate earned and total liability from the reply fill the till, amount and
            // fee arguments of buildPudoBundle.
            navigator.goToPUDOMessageActivity(buildPudoBundle(checkoutResponse.getData().getEndPersonOtp(), checkoutResponse.getData().getRebateEarned(), checkoutResponse.getData().getTotalLiability(), checkoutResponse.getData().getData()));
            finish();
        }

        @Override
        public void onPositiveClick(Dialog dialog, View view) {
        }
    };


    private final ApiRequestListener checkoutListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            // Elapsed time is measured from startTime set in onCreate, not from when the pay
            // button was tapped.
            AnalyticsUtil.logEservProcessingEvent(System.currentTimeMillis() - startTime, "PUDO", merchant.getId(), null);
            MainApplication.dismissProgressDialog();
            // The body is cast without a type check; the result is kept in checkoutResponse before
            // the dialog is shown, because the dialog's button reads it.
            PaymentResponse result = (PaymentResponse) response.body();
            checkoutResponse = result;
            // The dialog shows the count of successful items and their summed price;
            // computeTotalPrice reads packages here, before the calls below that act on that list.
            DialogUtil.showPUDOPaymentDialog(StringUtil.getIntStr(result.getData().getData().getSuccess().size()), computeTotalPrice(result.getData().getData()), cancelListener);
            AnalyticsUtil.logTransactionStatusEvent(true, "", null, "PUDO", merchant.getId(), true, checkoutResponse.getData().getRebateEarned());
            packages.removeByCode(metaData.getUsername());
            cleanUpPaymentState();
        }

        @Override
        public void onTaskFailed(Response<?> response) {
            MainApplication.dismissProgressDialog();
            AnalyticsUtil.logEservProcessingEvent(System.currentTimeMillis() - startTime, "PUDO", merchant.getId(), null);

            // The failure dialog is chosen in order: a server-provided title and message first,
            // then a no-connection message if offline, otherwise a generic payment message. Each
            // branch logs the same failed-transaction event.
            ApiError configResponse = ResponseFetcher.fetchConfigResponse(response);
            if (configResponse != null) {
                AnalyticsUtil.logTransactionStatusEvent(true, "", null, "PUDO", merchant.getId(), false, null);
                DialogUtil.showPUDOAlertDialog(R.drawable.ic_alert, configResponse.getTitle(), configResponse.getMessage(), "Try Again", retryListener, true);
            } else if (!MainApplication.isInternetConnected()) {
                AnalyticsUtil.logTransactionStatusEvent(true, "", null, "PUDO", merchant.getId(), false, null);
                DialogUtil.showPUDOAlertDialog(R.drawable.ic_no_wifi, getString(R.string.no_connection),
                        getString(R.string.no_internet), "Try again", retryListener, true);
            } else {
                AnalyticsUtil.logTransactionStatusEvent(true, "", null, "PUDO", merchant.getId(), false, null);
                DialogUtil.showPUDOAlertDialog(R.drawable.generic_error, "", getString(R.string.payment_message), "Try Again", retryListener, true);
            }
        }

        @Override
        public void onTimeoutHandled(Object tag) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication.getInstance().setAppContext(this);
        // The root layout must be set before setupToolbar and setupViews look up views in it.
        textBinding = DataBindingUtil.setContentView(this, R.layout.view_stub_text);
        startTime = System.currentTimeMillis();

        // setupViews must run before readIntentExtras, since setupPaymentView inflates
        // paymentStub, which setupViews finds and gives its inflate listener.
        setupToolbar();
        setupViews();
        readIntentExtras();
    }

    /**
     * Registers this activity with the application again on return, for example from the terms
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }

    private void checkTermsAndPay() {
        // Payment goes ahead directly once the terms flag is stored under termsPreferencesKey.
        // Otherwise the terms screen opens with REQUEST_CODE_WALLET_TERMS, and payment resumes in
        // onActivityResult.
        if (MainApplication.getAppPreferences().getBoolean(MainApplication.getAppPreferences().termsPreferencesKey, false)) {
            requestPayment();
        } else {
            Bundle extras = new Bundle();
            extras.putString("id", "wallets");
            // The screen name is the simple class name of the application's current context, which
            // onCreate and onResume set to this activity.
            extras.putString("screen", MainApplication.getAppContext().getClass().getSimpleName());
            extras.putString("termsPreferencesKey", MainApplication.getAppPreferences().termsPreferencesKey);
            extras.putString("terms_file", "e-lista-agreement.html");

            MainApplication.getInstance().getNavigator().goToEListaTermsActivity(extras, Constants.REQUEST_CODE_WALLET_TERMS);
        }


    }

    /**
     * Runs after a successful checkout; the file removed is the one whose path was passed to
     * SignatureUploader.
     */
    private void cleanUpPaymentState() {
        packages.removeItem(null);

        deleteLocalFile(metaData.getDisplayName());
    }

    /**
     * A null path is skipped, and both exceptions and the result of delete() are ignored, so a
     * missing file does not interrupt the success flow.
     */
    private void deleteLocalFile(String path) {
        if (path != null) {
            try {
                File file = new File(path);
                file.delete();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The payment view is built only when payment_mode is present; without it the stub stays
     * uninflated and no amounts are shown.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("merchant_object"))
            merchant = (Merchant) getIntent().getSerializableExtra("merchant_object");

        // The primary account for code "PUDO" supplies the name sent with the billing-date
        // request, the price shown with the date and the argument to the fee methods.
        account = MainApplication.getInstance().getUserData().findPrimaryByCode("PUDO");
        packages = new OrderItemList((ArrayList) getIntent().getSerializableExtra("packages"));
        metaData = (AccountInfo) getIntent().getSerializableExtra("meta_data");

        if (getIntent().hasExtra("payment_mode")) {
            paymentMode = (UserProfile) getIntent().getSerializableExtra("payment_mode");
            setupPaymentView();
        }
    }

    /**
     * Sends today's date, formatted as year-month-day, with the account name; the reply goes to
     * apiListener.
     */
    private void fetchCreditLimit() {
        String date = GeneralUtil.getFormat("yyyy-MM-dd").format(new Date());

        new GrowCreditRequester().submitApplication(date, account.getName(), apiListener);
    }

    /**
     * The total is recomputed from the successful items only, and all money values are formatted
     * with two decimals before going into the PaymentInfo.
     */
    private Bundle buildPudoBundle(String till, double amount, double fee, PaymentBatchResult result) {
        double totalPrice = computeTotalPrice(result);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new PaymentInfo(StringUtil.getIntStr(result.getSuccess().size()),
                metaData.getUsername(), StringUtil.getFormattedPrice(totalPrice, 2),
                StringUtil.getFormattedPrice(amount, 2), StringUtil.getFormattedPrice(fee, 2), till, true, result));
        // Passes on the "merchant" intent extra, which is a separate key from the
        // "merchant_object" read into the merchant field.
        bundle.putSerializable("merchant", getIntent().getSerializableExtra("merchant"));

        return bundle;
    }

    /**
     * Colours the first occurrence of details within text; when icon is non-null an ImageSpan with
     * the growcoins drawable covers characters 14 to 15, the position where the GrowCoins message
     * reserves room for the coin.
     */
    private SpannableString highlightText(String text, Drawable icon, String details) {
        SpannableString spannableString;
        int offset = text.indexOf(details);
        spannableString = new SpannableString(text);
        if (icon != null) {
            ImageSpan img = new ImageSpan(this, R.drawable.growcoins);
            spannableString.setSpan(img, 14, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#06b6aa")), offset, offset + details.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Sums, through packages, the prices of only the orders listed as successful; with two
     * successful items whose IDs are A and B it returns packages.getTotalFor([A, B]), and with no
     * successes the list is empty.
     */
    private double computeTotalPrice(PaymentBatchResult result) {
        ArrayList<String> orderIds = new ArrayList<String>();

        for (PaymentItem item : result.getSuccess()) {
            orderIds.add(item.getOrderId());
        }

        return packages.getTotalFor(orderIds);
    }

    /**
     * The layout must be set before inflate(), and inflate() must come before the bind call
     * because the inflate listener assigns the binding that it uses.
     */
    private void setupPaymentView() {
        if (isPayLater()) {
            paymentStub.setLayoutResource(R.layout.order_summary);
            paymentStub.inflate();
            fetchCreditLimit();
            bindEListaAmounts();
        } else {
            paymentStub.setLayoutResource(R.layout.item_row);
            paymentStub.inflate();
            bindGrowcoinsAmounts();
        }
    }

    private void setupViews() {
        paymentStub = (ViewStub) findViewById(R.id.viewstub);
        paymentStub.setOnInflateListener(inflateListener);

        // The pay button forwards clicks to this activity's onClick.
        textBinding.boldText.setOnClickListener(this);
        styleToggleButton(true, textBinding.boldText);
        textBinding.boldText.setOnClickListener(this);
    }

    /**
     * Pay-later is chosen when the payment mode's first name is "pay_later"; any other value, or
     * no payment mode, means GrowCoins.
     */
    private boolean isPayLater() {
        return paymentMode != null && paymentMode.getFirstName().equals("pay_later");
    }

    private void bindPaymentView(ViewStub viewStub, View view) {
        if (isPayLater())
            growcreditBinding = DataBindingUtil.bind(view);
        else
            growcoinsBinding = DataBindingUtil.bind(view);
    }

    /**
     * The summary is tagged "growcredit" for pay-later and "growpesos" otherwise; the upload reply
     * is handled by checkoutListener.
     */
    private void requestPayment() {
        MainApplication.showProgressDialog(getString(R.string.submitting_order), false);
        new SignatureUploader(metaData.getDisplayName(), packages.toSummary(metaData.getAvatarUrl(), isPayLater() ? "growcredit" : "growpesos"), checkoutListener).uploadSignature();
    }

    /**
     * When available, the total label shows the account price and the second label shows the
     * weekday and date in words, with the date part coloured; otherwise both labels are hidden.
     */
    private void updateDateView(String date, boolean available) {
        if (available) {
            growcreditBinding.totalLabel.setVisibility(View.VISIBLE);
            growcreditBinding.unitPriceLabel.setVisibility(View.VISIBLE);

            String dayOfWeek = StringUtil.getDayOfTheWeek(date);
            growcreditBinding.totalLabel.setText(getString(R.string.growcredit_total_amount, StringUtil.getDoubleStr(account.getPrice())));
            growcreditBinding.unitPriceLabel.setText(getString(R.string.paid_on, dayOfWeek, DateUtil.getDateInWords(date)));
            GeneralUtil.setSpannableString(growcreditBinding.unitPriceLabel,
                    getString(R.string.paid_on,
                            dayOfWeek,
                            DateUtil.getDateInWords(date)), DateUtil.getDateInWords(date), Color.parseColor("#06b6aa"));
        } else {
            growcreditBinding.totalLabel.setVisibility(View.GONE);
            growcreditBinding.unitPriceLabel.setVisibility(View.GONE);
        }
    }

    /**
     * For example, if getFeeAmount(account) returns 2000 and the package total is 500, amountLabel
     * shows 1500, while codeLabel shows 500 plus the value calculateFee returns for "500"-style
     * text of the total.
     */
    private void bindEListaAmounts() {
        titleView.setText(getString(R.string.pay_with_something, "E-Lista"));
        textBinding.boldText.setText(getString(R.string.pay_with_e_lista));

        Double totalCost = packages.getTotal();
        double feeAmount = getFeeAmount(account) - totalCost;
        double totalAmount = totalCost + calculateFee(StringUtil.getDoubleStr(totalCost), account);

        growcreditBinding.quantityLabel.setText(StringUtil.getFormattedStringPrice(getFeeAmount(account), false, true, false));
        growcreditBinding.primaryLabel.setText(StringUtil.getFormattedStringPrice(totalCost, true, true, false));
        growcreditBinding.codeLabel.setText(StringUtil.getFormattedStringPrice(totalAmount, false, true, false));
        growcreditBinding.amountLabel.setText(StringUtil.getFormattedStringPrice(feeAmount, false, true, false));
        growcreditBinding.secondaryLabel.setText(getString(R.string.batch_with_size, packages.getCount()));
        growcreditBinding.tertiaryLabel.setText(StringUtil.getFormattedStringPrice(totalCost, true, true, false));

        growcreditBinding.subtitleLabel.setVisibility(View.GONE);
        growcreditBinding.titleLabel.setVisibility(View.GONE);

        // The same formatted total is passed as both the message argument and the text to
        // highlight, so highlightText can find it inside the message.
        String message = getString(R.string.eservices_order_message, StringUtil.getFormattedStringPrice(totalCost, false, true, false), "E-Lista");
        textBinding.regularText.setText(highlightText(message, null, StringUtil.getFormattedStringPrice(totalCost, false, true, false)));
        String details = getString(R.string.eservices_order_details, StringUtil.getFormattedPrice(totalCost, 2));
        growcreditBinding.hintLabel.setText(highlightText(details, null, StringUtil.getFormattedPrice(totalCost, 2)));
    }

    /**
     * availableCoins is the saved balance minus the package total: with a balance of 1000 and a
     * total of 250, totalLabel shows 750 and priceLabel shows 1000.
     */
    private void bindGrowcoinsAmounts() {
        titleView.setText(getString(R.string.pay_with_something, "Growcoins"));
        textBinding.boldText.setText(getString(R.string.pay_with_growcoins));

        Double totalCost = packages.getTotal();
        double availableCoins = MainApplication.getInstance().getSavedFloat() - totalCost;

        growcoinsBinding.nameLabel.setText(getString(R.string.batch_with_size, packages.getCount()));
        growcoinsBinding.totalLabel.setText(StringUtil.getFormattedStringPrice(availableCoins, false, true, false));
        growcoinsBinding.priceLabel.setText(StringUtil.getFormattedPrice(MainApplication.getInstance().getSavedFloat(), 2));
        growcoinsBinding.headerLabel.setText(StringUtil.getFormattedStringPrice(totalCost, true, true, false));

        Drawable growcoinImage = FS.Resources_getDrawable(MainApplication.getAppContext().getResources(), R.drawable.growcoins);

        // the leading spaces leave room for the coin icon
        String message = getString(R.string.eservices_order_message, "  " + StringUtil.getFormattedPrice(totalCost, 2), "GrowCoins");
        textBinding.regularText.setText(highlightText(message, growcoinImage, StringUtil.getFormattedPrice(totalCost, 2)));
    }

    /**
     * The footer is hidden only when the layout contains one.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.payment_processing), false);

        if (findViewById(R.id.footerView) != null)
            findViewById(R.id.footerView).setVisibility(View.GONE);
    }

    /**
     * Any other result, such as the terms being declined, leaves the screen waiting for another
     * pay tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The E-Lista terms screen was accepted
        if (requestCode == Constants.REQUEST_CODE_WALLET_TERMS && resultCode == Activity.RESULT_OK) {
            requestPayment();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_text:
                Double totalCost = packages.getTotal();

                if (isPayLater()) {
                    // Pay-later logs the fee amount with zero coins; the GrowCoins branch below
                    // logs zero fee with the saved balance.
                    AnalyticsUtil.logEservPaymentEvent(StringUtil.getDoubleStr(totalCost), getFeeAmount(account), 0.00, "Supersari Padala", merchant.getId(), null);
                    checkTermsAndPay();
                } else {
                    AnalyticsUtil.logEservPaymentEvent(StringUtil.getDoubleStr(totalCost), 0.00, MainApplication.getInstance().getSavedFloat(), "Supersari Padala", merchant.getId(), null);
                    requestPayment();
                }
                break;
        }
    }
}
