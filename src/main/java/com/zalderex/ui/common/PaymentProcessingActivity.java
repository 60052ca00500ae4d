/*
 * Shows the final payment screen for a padala transfer and submits it, paying either through the
 * pay-later wallet path or from the saved coin balance, chosen by the first name of the
 * payment_mode extra. On creation the screen reads its intent extras, inflates one of two layouts
 * into a view stub and fills in the prices. On the pay-later path it also requests a billing date
 * so it can show a schedule line. A confirm tap logs analytics, passes through the terms screen if
 * it is needed, then builds a ParcelOrder from the extras and runs a TimeoutAwareTask while a
 * progress dialog driven by a LoadingTimer is shown. Three listener fields handle the results:
 * submitListener for the payment, paymentListener for the lookup started when the payment times
 * out, and balanceListener for the billing date. Completed payments end in a status dialog, and
 * failed or unusable responses show an error dialog whose positive button starts the payment
 * again.
 */
package com.zalderex.ui.common;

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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.fullstory.FS;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.databinding.ItemRowBinding;
import com.zalderex.databinding.OrderSummaryBinding;
import com.zalderex.databinding.ViewStubTextBinding;
import com.zalderex.db.CartItem;
import com.zalderex.db.Question;
import com.zalderex.db.UserProfile;
import com.zalderex.mappers.ecom.TimeoutAwareTask;
import com.zalderex.mappers.ecom.UserDetailTask;
import com.zalderex.mappers.growcredit.GrowCreditRequester;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.DateUtil;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.LoadingTimer;
import com.zalderex.utils.Message;
import com.zalderex.utils.StringUtil;

import error.ApiErrorResponse;
import merchant.ApiError;
import merchant.Merchant;
import app.model.PriceItem;
import payment.PaymentResponse;
import app.response.ResponseFetcher;
import app.shipping.ParcelOrder;
import network.model.ApiResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Holds its state in mutable fields shared by the listeners, so paymentRequest, paymentMode,
 * merchant and orderItem must be set before any callback reads them.
 */
public class PaymentProcessingActivity extends GrowSariBaseActivity {

    /**
     * Request code passed to the terms screen by checkTermsAndPay; onActivityResult matches it to
     * resume the payment.
     */
    private static final int ELISTA_TERMS_REQUEST_CODE = 1001;
    /**
     * LoadingTimer calls this when its countdown ends. It pins the bar to 150 and the label to
     * 100%, while the dialog stays open until a listener dismisses it.
     */
    private final LoadingTimer.OnCountDownFinished countDownListener = new LoadingTimer.OnCountDownFinished() {
        @Override
        public void onCountDownFinished() {
            progressBar.setProgress(150);
            progressText.setText("100%");
        }
    };
    /**
     * Outer layout binding, holding the confirm control (boldText), the payment source line
     * (regularText) and the view stub.
     */
    private ViewStubTextBinding binding;
    private ViewStub contentStub;

    /**
     * Set by inflateListener only when the coin layout is inflated, so it stays null on the
     * pay-later path; contentBinding below is the reverse.
     */
    private ItemRowBinding growcoinsBinding;
    private OrderSummaryBinding contentBinding;
    /**
     * Taken from the data extra; only the first entry is read, and its answer object becomes
     * orderItem.
     */
    private ArrayList<Question> cartItems;
    /**
     * Looked up by the code PADALA_SUPERSARI in the user data; it supplies the fee amounts and the
     * name sent with the billing request.
     */
    private CartItem padalaConfig;
    private PriceItem orderItem;
    private Dialog progressDialog;
    private LoadingTimer loadingTimer;
    private BootstrapProgressBar progressBar;
    private TextView progressText;
    private Merchant merchant;
    /**
     * Its first name field carries the mode key, which is compared with "pay_later" to choose the
     * layout, the pricing and the confirm path.
     */
    private UserProfile paymentMode;
    /**
     * creationTime is set once in onCreate, so the processing times logged by the listeners count
     * from screen creation, including time spent before confirming; requestStartTime is reset on
     * each attempt and read only by logElapsedTime.
     */
    private long creationTime, requestStartTime;
    private PaymentResponse paymentResponse;
    /**
     * Used by every error dialog here: the positive button dismisses the dialog, logs a
     * confirmation and starts the payment again, while the negative button only dismisses it and
     * leaves the screen ready for another tap.
     */
    private final DialogUtil.OnSimpleDialogShownListener dialogListener = new DialogUtil.OnSimpleDialogShownListener() {
        @Override
        public void onPositiveClick(Dialog dialog, View view) {
            dialog.dismiss();
            Map<String, String> params = buildAnalyticsParams();
            params.put(getString(R.string.event_payment_option), paymentMode.getFirstName());
            AnalyticsUtil.logEvent(getString(R.string.event_eserv_payment_confirmed), params);

            // Checked after logging, so the confirmation event is recorded even offline, but no
            // progress dialog or request starts.
            if (!MainApplication.isInternetConnected()) {
                ToastUtil.showToast(getString(R.string.no_internet_connection));
                return;
            }

            startPaymentFlowInternal();
        }

        @Override
        public void onNegativeClick(Dialog dialog, View view) {
            dialog.dismiss();
        }

    };
    /**
     * Rebuilt from the intent extras on every attempt by startPaymentFlowInternal; the listeners
     * read sender and receiver names from it.
     */
    private ParcelOrder paymentRequest;
    /**
     * Receives the result of the UserDetailTask that submitTransaction starts after the payment
     * request times out.
     */
    private final ApiRequestListener paymentListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            loadingTimer.cancel();
            long processingTime = System.currentTimeMillis() - creationTime;
            AnalyticsUtil.logEservProcessingEvent(processingTime, "Supersari Padala", merchant.getName(), null);

            // A body with non-null data counts as success and takes its status and rewards from
            // that data; anything else falls to the error branch.
            ApiErrorResponse errorResponse = (ApiErrorResponse) response.body();
            if (errorResponse != null && errorResponse.getData() != null) {
                String status = errorResponse.getData().getStatus();
                String receiver = paymentRequest.getReceiverInfo().getFirstName() + " "
                    + paymentRequest.getReceiverInfo().getLastName();
                String sender = paymentRequest.getSenderInfo().getFirstName() + " "
                    + paymentRequest.getSenderInfo().getLastName();
                Map<String, String> params = buildAnalyticsParams();
                params.put(getString(R.string.event_payment_mode), paymentMode.getFirstName());
                params.put(getString(R.string.event_is_success), String.valueOf(true));
                AnalyticsUtil.logEvent(getString(R.string.event_eserv_payment_completed), params);
                showPaymentStatus(status, sender, receiver, true, errorResponse.getData().getRewards());
            } else {
                // showPaymentStatus is not reached on this branch, so the progress dialog is
                // dismissed here instead.
                progressDialog.dismiss();
                Map<String, String> params = buildAnalyticsParams();
                params.put(getString(R.string.event_payment_mode), paymentMode.getFirstName());
                params.put(getString(R.string.event_is_success), String.valueOf(false));
                params.put(getString(R.string.event_error_message), "");
                AnalyticsUtil.logEvent(getString(R.string.event_eserv_payment_completed), params);
                DialogUtil.showGeneralErrorDialog(null, getString(R.string.unsupported_response_error),
                    dialogListener, true);
            }
        }

        // The dialog shows the body's message only when the body is an ApiErrorResponse with a
        // non-empty message; that same text becomes the analytics error message, which otherwise
        // stays empty.
        @Override
        public void onTaskFailed(Response<?> response) {
            loadingTimer.cancel();
            progressDialog.dismiss();
            long processingTime = System.currentTimeMillis() - creationTime;
            AnalyticsUtil.logEservProcessingEvent(processingTime, "Supersari Padala", merchant.getName(), null);

            String errMsg = "";
            if (response != null && (response.body() instanceof ApiErrorResponse)) {
                ApiErrorResponse error = (ApiErrorResponse) response.body();
                if (error.getMessage() != null && !error.getMessage().isEmpty()) {
                    errMsg = error.getMessage();
                    DialogUtil.showGeneralErrorDialog(null, error.getMessage(), dialogListener, true);
                } else {
                    DialogUtil.showGeneralErrorDialog(null, getString(R.string.unsupported_response_error),
                        dialogListener, true);
                }
            } else {
                DialogUtil.showGeneralErrorDialog(null, getString(R.string.unsupported_response_error),
                    dialogListener, true);
            }

            Map<String, String> params = buildAnalyticsParams();
            params.put(getString(R.string.event_payment_mode), paymentMode.getFirstName());
            params.put(getString(R.string.event_is_success), String.valueOf(false));
            params.put(getString(R.string.event_error_message), errMsg);
            AnalyticsUtil.logEvent(getString(R.string.event_eserv_payment_completed), params);
        }

        // Nothing is done when this lookup times out.
        @Override
        public void onTimeoutHandled(Object requestData) {
        }
    };
    /**
     * Shows the schedule only when success is true, code is 0 and a billing date is present. For
     * example, success true with code 1 hides both labels. A body of any other type leaves the
     * labels unchanged.
     */
    private final ApiRequestListener balanceListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            if (response.body() instanceof ApiResponse) {
                ApiResponse apiResponse = (ApiResponse) response.body();
                if (apiResponse.getSuccess() != null && apiResponse.getSuccess() &&
                    apiResponse.getCode() != null && apiResponse.getCode() == 0 &&
                    apiResponse.getData() != null && apiResponse.getData().getExpectedBillingDated() != null) {

                    onScheduleChecked(apiResponse.getData().getExpectedBillingDated(), true);
                } else {
                    onScheduleChecked(null, false);
                }
            }
        }

        @Override
        public void onTaskFailed(Response<?> response) {
            onScheduleChecked(null, false);
        }

        @Override
        public void onTimeoutHandled(Object requestData) {
        }
    };
    private final ApiRequestListener submitListener = new ApiRequestListener() {
        @Override
        public void onTaskCompleted(Response<?> response) {
            // Elapsed time is logged from requestStartTime before the timer is cancelled.
            logElapsedTime();
            loadingTimer.cancel();

            // Kept in the field; a null body is accepted here and handled below.
            paymentResponse = (PaymentResponse) response.body();

            long processingTime = System.currentTimeMillis() - creationTime;
            AnalyticsUtil.logEservProcessingEvent(processingTime, "Supersari Padala", merchant.getName(), null);

            String receiver = paymentRequest.getReceiverInfo().getFirstName() + " "
                + paymentRequest.getReceiverInfo().getLastName();
            String sender = paymentRequest.getSenderInfo().getFirstName() + " "
                + paymentRequest.getSenderInfo().getLastName();
            String status;
            Double rewardAmount = null;

            // A null body or null data gives an empty status and no reward, yet the event is still
            // logged as a success and the status dialog still opens.
            if (paymentResponse != null && paymentResponse.getData() != null) {
                status = paymentResponse.getData().getStatus();
                rewardAmount = paymentResponse.getData().getRewards();
            } else {
                status = "";
            }

            Map<String, String> params = buildAnalyticsParams();
            params.put(getString(R.string.event_payment_mode), paymentMode.getFirstName());
            params.put(getString(R.string.event_is_success), String.valueOf(true));
            AnalyticsUtil.logEvent(getString(R.string.event_eserv_payment_completed), params);

            showPaymentStatus(status, sender, receiver, true, rewardAmount);
        }

        // The error text comes from one of three places in turn: the PaymentResponse message, an
        // ApiError extracted by ResponseFetcher, or the generic unsupported-response string.
        @Override
        public void onTaskFailed(Response<?> response) {
            loadingTimer.cancel();
            logElapsedTime();
            progressDialog.dismiss();

            long processingTime = System.currentTimeMillis() - creationTime;
            AnalyticsUtil.logEservProcessingEvent(processingTime, "Supersari Padala", merchant.getName(), null);

            String errMsg = "";
            if (response != null && (response.body() instanceof PaymentResponse)) {
                paymentResponse = (PaymentResponse) response.body();
                if (paymentResponse.getMessage() != null && !paymentResponse.getMessage().isEmpty()) {
                    errMsg = paymentResponse.getMessage();
                    DialogUtil.showGeneralErrorDialog(null, paymentResponse.getMessage(), dialogListener, true);
                } else {
                    // Analytics gets Retrofit's HTTP status message here, while the dialog shows
                    // the generic text; in the ApiError branch below the analytics message stays
                    // empty.
                    errMsg = response.message();
                    DialogUtil.showGeneralErrorDialog(null, getString(R.string.unsupported_response_error),
                        dialogListener, true);
                }
            } else {
                if (response != null) {
                    ApiError apiError = ResponseFetcher.fetchConfigResponse(response);
                    if (apiError != null && apiError.getMessage() != null) {
                        DialogUtil.showGeneralErrorDialog(null, apiError.getMessage(), dialogListener, true);
                    } else {
                        DialogUtil.showGeneralErrorDialog(null, getString(R.string.unsupported_response_error),
                            dialogListener, true);
                    }
                } else {
                    DialogUtil.showGeneralErrorDialog(null, getString(R.string.unsupported_response_error),
                        dialogListener, true);
                }
            }

            Map<String, String> params = buildAnalyticsParams();
            params.put(getString(R.string.event_payment_mode), paymentMode.getFirstName());
            params.put(getString(R.string.event_is_success), String.valueOf(false));
            params.put(getString(R.string.event_error_message), errMsg);
            AnalyticsUtil.logEvent(getString(R.string.event_eserv_payment_completed), params);
        }

        // On timeout the progress dialog stays open; submitTransaction looks the order up by its
        // client reference id, and paymentListener dismisses the dialog later.
        @Override
        public void onTimeoutHandled(Object requestData) {
            loadingTimer.cancel();
            logElapsedTime();
            submitTransaction();
        }
    };
    /**
     * Picks the binding type with isPayLater, which depends on paymentMode, so paymentMode must be
     * set before the stub inflates, as readIntentExtras does.
     */
    private final ViewStub.OnInflateListener inflateListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub viewStub, View inflatedView) {
            if (isPayLater()) {
                contentBinding = DataBindingUtil.bind(inflatedView);
            } else {
                growcoinsBinding = DataBindingUtil.bind(inflatedView);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Terms accepted: continue with the payment
        if (requestCode == ELISTA_TERMS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                startPaymentFlowInternal();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only R.id.title_text is handled. Pay-later first goes through the terms check, and any other
     * mode pays at once; the fee amount is logged for pay-later and the saved balance for coins.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_text:
                double orderPrice = orderItem.getPrice();
                // Same test as isPayLater, but without its null check on paymentMode.
                if (paymentMode.getFirstName().equals("pay_later")) {
                    logPaymentChoice("pay_later");
                    AnalyticsUtil.logEservPaymentEvent(StringUtil.getDoubleStr(orderPrice),
                        getFeeAmount(padalaConfig), 0.0,
                        "Supersari Padala", merchant.getName(), null);
                    checkTermsAndPay();
                } else {
                    logPaymentChoice("grow_coins");
                    AnalyticsUtil.logEservPaymentEvent(StringUtil.getDoubleStr(orderPrice),
                        0.0, MainApplication.getInstance().getSavedFloat(),
                        "Supersari Padala", merchant.getName(), null);

                    startPaymentFlowInternal();
                }
                break;
        }
    }

    /**
     * setupViews must run before readIntentExtras, because inflateContent, reached from
     * readIntentExtras, needs contentStub and its inflate listener already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and again in onResume; checkTermsAndPay sends the app context's class name as
        // the screen parameter.
        MainApplication.getInstance().setAppContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.view_stub_text);
        creationTime = System.currentTimeMillis();

        setupToolbar();
        setupViews();
        readIntentExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }

    /**
     * Pays at once when the terms preference is true; when it is false or absent it opens the
     * terms screen with a bundle naming the preference key and terms file, and the result comes
     * back through onActivityResult.
     */
    private void checkTermsAndPay() {
        if (MainApplication.getAppPreferences().getBoolean(MainApplication.getAppPreferences().termsAcceptedKey, false)) {
            startPaymentFlowInternal();
        } else {
            Bundle params = new Bundle();
            params.putString("id", "wallets");
            params.putString("screen", MainApplication.getAppContext().getClass().getSimpleName());
            params.putString("termsPreferencesKey", MainApplication.getAppPreferences().termsAcceptedKey);
            params.putString("terms_file", "e-lista-agreement.html");
            MainApplication.getInstance().getNavigator().goToEListaTermsActivity(params, ELISTA_TERMS_REQUEST_CODE);
        }
    }

    /**
     * Expects a data extra whose first Question has a PriceItem as its answer object. Without a
     * payment_mode extra, no layout is inflated and no pricing is bound.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("data")) {
            cartItems = (ArrayList<Question>) getIntent().getSerializableExtra("data");
        }
        orderItem = (PriceItem) cartItems.get(0).getAnswerObject();
        if (getIntent().hasExtra("merchant")) {
            merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        }
        padalaConfig = MainApplication.getInstance().getUserData().findPrimaryByCode("PADALA_SUPERSARI");

        if (getIntent().hasExtra("payment_mode")) {
            paymentMode = (UserProfile) getIntent().getSerializableExtra("payment_mode");
            inflateContent();
        }
    }

    /**
     * Sends today's date as yyyy-MM-dd with the fee config name, and balanceListener handles the
     * reply; it is called only on the pay-later path, so contentBinding exists when
     * onScheduleChecked runs.
     */
    private void fetchCreditBalance() {
        String date = GeneralUtil.getFormat("yyyy-MM-dd").format(new Date());
        GrowCreditRequester requester = new GrowCreditRequester();
        requester.submitApplication(date, padalaConfig.getName(), balanceListener);
    }

    /**
     * Returns a new map on each call, so callers can add their own keys; it holds the order
     * amount, the fixed transaction type and the merchant name as the category.
     */
    private Map<String, String> buildAnalyticsParams() {
        Map<String, String> params = new HashMap<>();
        params.put(getString(R.string.event_amount), StringUtil.getDoubleStr(orderItem.getPrice()));
        params.put(getString(R.string.event_transaction_type), "Supersari Padala");
        params.put(getString(R.string.event_eserv_category), merchant.getName());
        return params;
    }

    /**
     * Colors the first occurrence of target, so target must appear in value. When coin is
     * non-null, an image span built from R.drawable.ic_growcoin covers index 14 to 15; the passed
     * drawable itself is used only as a flag.
     */
    private SpannableString buildHighlightedText(String value, Drawable coin, String target) {
        int startIndex = value.indexOf(target);
        SpannableString span = new SpannableString(value);

        if (coin != null) {
            span.setSpan(new ImageSpan(this, R.drawable.ic_growcoin), 14, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        span.setSpan(new ForegroundColorSpan(Color.parseColor("#06b6aa")), startIndex,
            startIndex + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Builds the lookup from the reference id of the current paymentRequest, so it must follow
     * startPaymentFlowInternal.
     */
    private void submitTransaction() {
        UserDetailTask task = new UserDetailTask(paymentListener, paymentRequest.getClientReferenceId());
        task.execute();
    }

    /**
     * Gives LoadingTimer three title and detail messages with their numbers passed as they are;
     * the third message names the merchant.
     */
    private ArrayList<Message> buildProgressMessages() {
        return new ArrayList<Message>() {{
            add(new Message("Contacting Servers", "Connecting to Growsari servers. Please wait", 2));
            add(new Message("Sending Package Details",
                "Do not close the app while your transaction is being processed.", 10));
            add(new Message("Processing...", String.format("Connecting to %s", merchant.getName()), 43));
        }};
    }

    /**
     * ViewStub.inflate calls the inflate listener before returning, so the binding it sets is
     * ready for the fetch and bind calls that follow.
     */
    private void inflateContent() {
        if (isPayLater()) {
            contentStub.setLayoutResource(R.layout.order_summary);
            contentStub.inflate();
            fetchCreditBalance();
            bindElistaPricing();
        } else {
            contentStub.setLayoutResource(R.layout.item_row);
            contentStub.inflate();
            bindGrowcoinsPricing();
        }
    }

    private void setupViews() {
        contentStub = findViewById(R.id.viewstub);
        contentStub.setOnInflateListener(inflateListener);
        binding.boldText.setOnClickListener(this);
        setConfirmEnabled(true);
    }

    /**
     * Null-safe, so it returns false until readIntentExtras has read payment_mode.
     */
    private boolean isPayLater() {
        return paymentMode != null && paymentMode.getFirstName().equals("pay_later");
    }

    private void logPaymentChoice(String key) {
        Map<String, String> params = buildAnalyticsParams();
        params.put(getString(R.string.event_payment_method), key);
        AnalyticsUtil.logExpressEvents(getString(R.string.event_eserv_calculate_amount), params,
            merchant.getName());
    }

    /**
     * Logs the milliseconds since requestStartTime as a string under the payment-initiated event.
     */
    private void logElapsedTime() {
        Map<String, String> params = buildAnalyticsParams();
        params.put(getString(R.string.event_elapsed_time), "" + (System.currentTimeMillis() - requestStartTime));
        AnalyticsUtil.logEvent(getString(R.string.event_eserv_payment_initiated), params);
    }

    /**
     * The dialog and timer start first, because every listener cancels loadingTimer and dismisses
     * progressDialog. The ParcelOrder is rebuilt from the extras so that a retry sends the same
     * data again.
     */
    private void startPaymentFlowInternal() {
        startLoadingTimer();
        requestStartTime = System.currentTimeMillis();

        paymentRequest = new ParcelOrder(getIntent().getExtras());
        TimeoutAwareTask task = new TimeoutAwareTask(submitListener, paymentRequest);
        task.execute();
    }

    /**
     * When scheduled, shows the fee line and a schedule line built from the date's day of the week
     * and its date in words. The schedule text is set, then set again through setSpannableString
     * so the date words are colored; when not scheduled, both labels are hidden.
     */
    private void onScheduleChecked(String date, boolean isScheduled) {
        if (isScheduled) {
            contentBinding.totalLabel.setVisibility(View.VISIBLE);
            contentBinding.unitPriceLabel.setVisibility(View.VISIBLE);
            String day = StringUtil.getDayOfTheWeek(date);
            contentBinding.totalLabel.setText(getString(R.string.padala_fee,
                StringUtil.getDoubleStr(padalaConfig.getPrice())));
            contentBinding.unitPriceLabel.setText(getString(R.string.service_schedule, day, DateUtil.getDateInWords(date)));
            GeneralUtil.setSpannableString(contentBinding.unitPriceLabel,
                getString(R.string.service_schedule, day, DateUtil.getDateInWords(date)),
                DateUtil.getDateInWords(date), Color.parseColor("#06b6aa"));
        } else {
            contentBinding.totalLabel.setVisibility(View.GONE);
            contentBinding.unitPriceLabel.setVisibility(View.GONE);
        }
    }

    /**
     * discount is the assisted amount only when the merchant is assisted and the amount is
     * non-null, otherwise 0. For example, price 500 with assisted 20 gives subTotal 520 and
     * totalDue equal to the fee amount minus 520; growCardFee is 500 plus calculateFee applied to
     * the string form of 520.
     */
    private void bindElistaPricing() {
        titleView.setText(getString(R.string.power_source, "E-Lista"));
        binding.boldText.setText(getString(R.string.pay_using_wallet));

        double discount = merchant != null && merchant.isAssisted() && merchant.getAssistedAmount() != null
            ? merchant.getAssistedAmount() : 0;
        double growCardFee = orderItem.getPrice()
            + calculateFee(StringUtil.getDoubleStr(orderItem.getPrice() + discount), padalaConfig);
        double totalDue = getFeeAmount(padalaConfig) - orderItem.getPrice() - discount;
        double subTotal = orderItem.getPrice() + discount;
        contentBinding.secondaryLabel.setText(String.format("%s Padala", merchant.getName()));
        contentBinding.tertiaryLabel.setText(StringUtil.getFormattedStringPrice(orderItem.getPrice(), true, true, false));
        contentBinding.quantityLabel.setText(StringUtil.getFormattedStringPrice(getFeeAmount(padalaConfig), false, true, false));
        contentBinding.primaryLabel.setText(StringUtil.getFormattedStringPrice(subTotal, true, true, false));
        contentBinding.codeLabel.setText(StringUtil.getFormattedStringPrice(growCardFee, false, true, false));
        contentBinding.amountLabel.setText(StringUtil.getFormattedStringPrice(totalDue, false, true, false));

        if (merchant != null && merchant.isAssisted()) {
            contentBinding.subtitleLabel.setVisibility(View.VISIBLE);
            contentBinding.titleLabel.setVisibility(View.VISIBLE);
            contentBinding.subtitleLabel.setText(R.string.assisted_discount);
            contentBinding.titleLabel.setText(StringUtil.getFormattedStringPrice(merchant.getAssistedAmount(), true, true, false));
        } else {
            contentBinding.subtitleLabel.setVisibility(View.GONE);
            contentBinding.titleLabel.setVisibility(View.GONE);
        }

        // The same formatted subtotal string is both inserted into the text and used as the
        // highlight target, so it is sure to be found.
        String paymentSource = getString(R.string.payment_source, StringUtil.getFormattedStringPrice(subTotal, false, true, false), "E-Lista");
        binding.regularText.setText(buildHighlightedText(paymentSource, null,
            StringUtil.getFormattedStringPrice(subTotal, false, true, false)));
        String coinString = getString(R.string.coins_varying_fee, StringUtil.getFormattedPrice(subTotal, 2));
        contentBinding.hintLabel.setText(buildHighlightedText(coinString, null,
            StringUtil.getFormattedPrice(subTotal, 2)));
    }

    /**
     * Every caller here passes isSuccess as true. The status dialog's positive button does
     * nothing, and its negative button goes to the main activity on the Services tab.
     */
    private void showPaymentStatus(String status, String sender, String receiver, boolean isSuccess, Double rewards) {
        progressDialog.dismiss();
        AnalyticsUtil.logTransactionStatusEvent(true, "", null, "Supersari Padala", merchant.getName(), isSuccess, rewards);

        DialogUtil.showExpressStatusDialog(status, sender, receiver, new DialogUtil.OnSimpleDialogShownListener() {
            @Override
            public void onPositiveClick(Dialog dialog, View view) {

            }

            @Override
            public void onNegativeClick(Dialog dialog, View view) {
                MainApplication.getInstance().getNavigator().goToMainActivity("Services", null);
            }
        });
    }

    /**
     * Same discount rule as the pay-later path. For example, a saved balance of 1500 with price
     * 1000 and discount 20 gives totalDue 480 and subTotal 1020.
     */
    private void bindGrowcoinsPricing() {
        titleView.setText(getString(R.string.power_source, "Growcoins"));
        binding.boldText.setText(getString(R.string.pay_using_growcoins));

        double discount = merchant != null && merchant.isAssisted() && merchant.getAssistedAmount() != null
            ? merchant.getAssistedAmount() : 0;
        double totalDue = MainApplication.getInstance().getSavedFloat() - orderItem.getPrice() - discount;
        double subTotal = orderItem.getPrice() + discount;
        growcoinsBinding.detailsContainer.setVisibility(View.VISIBLE);
        growcoinsBinding.dateLabel.setText(String.format("%s Padala", merchant.getName()));
        growcoinsBinding.statusLabel.setText(StringUtil.getFormattedStringPrice(orderItem.getPrice(), true, true, false));

        // An assisted merchant shows actionsContainer with its label and amount; otherwise only
        // the two labels are hidden.
        if (merchant != null && merchant.isAssisted()) {
            growcoinsBinding.actionsContainer.setVisibility(View.VISIBLE);
            growcoinsBinding.countLabel.setText(R.string.assisted_discount);
            growcoinsBinding.valueLabel.setText(StringUtil.getFormattedStringPrice(merchant.getAssistedAmount(), true, true, false));
        } else {
            growcoinsBinding.countLabel.setVisibility(View.GONE);
            growcoinsBinding.valueLabel.setVisibility(View.GONE);
        }

        growcoinsBinding.totalLabel.setText(StringUtil.getFormattedStringPrice(totalDue, false, true, false));
        growcoinsBinding.priceLabel.setText(StringUtil.getFormattedPrice(MainApplication.getInstance().getSavedFloat(), 2));
        growcoinsBinding.headerLabel.setText(StringUtil.getFormattedStringPrice(subTotal, true, true, false));

        Drawable coins = FS.Resources_getDrawable(MainApplication.getAppContext().getResources(), R.drawable.ic_growcoin);
        // The coin drawable is passed only so that buildHighlightedText adds its image span; the
        // highlight target matches the formatted subtotal inserted here.
        String paymentSource = getString(R.string.payment_source, "  " + StringUtil.getFormattedPrice(subTotal, 2), "GrowCoins");
        binding.regularText.setText(buildHighlightedText(paymentSource, coins,
            StringUtil.getFormattedPrice(subTotal, 2)));
    }

    private void bindCashbackAmount(Double amount) {
        if (amount == null) {
            contentBinding.footerContainer.setVisibility(View.GONE);
        } else {
            contentBinding.footerContainer.setVisibility(View.VISIBLE);
            contentBinding.noteLabel.setText(StringUtil.getFormattedStringPrice(amount, false, true, false));
        }
    }

    /**
     * Sets the payment title and hides the back button when the layout has one.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbarWithTitle(toolbar, getString(R.string.payment), false);

        if (findViewById(R.id.back_button) != null) {
            findViewById(R.id.back_button).setVisibility(View.GONE);
        }
    }

    /**
     * Each attempt creates a new dialog and timer and replaces the fields the listeners use; the
     * percentage label starts hidden.
     */
    private void startLoadingTimer() {
        progressDialog = DialogUtil.showProgressDialog();
        progressBar = progressDialog.findViewById(R.id.progress_indicator);
        progressText = progressDialog.findViewById(R.id.progress);
        progressText.setVisibility(View.GONE);
        loadingTimer = new LoadingTimer(150000, 1500, progressDialog, countDownListener,
            buildProgressMessages(), true);
        loadingTimer.startTimer(true);
    }

    /**
     * Keeps the background drawable and the enabled state of the confirm control in step.
     */
    private void setConfirmEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.boldText.setBackgroundResource(R.drawable.button_rounded);
        } else {
            binding.boldText.setBackgroundResource(R.drawable.button_rounded_disabled);
        }
        binding.boldText.setEnabled(isEnabled);
    }
}
