/*
 * Drives phone-number verification with a six-digit one-time code: the user types the code, and
 * once six characters are present it is sent to OtpVerifyService along with the phone number and
 * the stored JWT. A three-minute countdown runs alongside; when it ends, a dialog offers to resend
 * or leave. Resending goes through FormUploader when the intent carries "is_from_self_survey", and
 * through OtpRequestService otherwise. The callbacks share the timer, the isVerifying flag and the
 * resend counter. On a successful verification the account details are saved and the user is sent
 * home.
 */
package com.zalderex.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.MainApplication;
import com.zalderex.adapters.EducationalIconsAdapter;
import com.zalderex.ui.GrowSariBaseActivity;
import com.zalderex.dialogs.MessageDialogUtil;
import error.ApiErrorResponse;
import com.zalderex.models.signup.form.SubmitResult;
import com.zalderex.models.remote.response.account.AccountResponse;
import com.zalderex.models.remote.response.account.NetworkErrorResponse;
import com.zalderex.services.signup.FormUploader;
import com.zalderex.network.services.OtpRequestService;
import com.zalderex.network.services.OtpVerifyService;
import com.zalderex.utils.AnalyticsUtil;
import com.zalderex.utils.Constants;
import com.zalderex.utils.DialogUtil;
import com.zalderex.utils.GeneralUtil;
import com.riktamtech.salespersondemo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen for entering the one-time code. The countdown field is created in initViews and must
 * exist before any callback, key press or onDestroy touches it.
 */
public class OTPVerificationActivity extends GrowSariBaseActivity {

    /**
     * Shows the remaining time as mm:ss and is also read when the success event is logged.
     */
    private TextView timerTextView;
    private TextView sentOtpTextView;

    private RecyclerView educationalIconsRecyclerView;
    private EducationalIconsAdapter educationalIconsAdapter;
    private CountDownTimer countDownTimer;
    private EditText otpEditText;
    /**
     * Set from the intent in readIntentExtras. It is empty when the extra is absent.
     */
    private String phoneNumber;
    private boolean isSessionExpired;
    /**
     * Counts resend requests in the sign-in flow only. The count rises when a request is sent,
     * whether or not it succeeds.
     */
    private int resendCount = 0;
    // Guards against sending the same code twice while a verification is running
    private boolean isVerifying = false;

    private final OtpRequestService.ResendCallback resendOtpListener = new OtpRequestService.ResendCallback() {
        // Picks a message in order: the authentication-error code means the number is unknown, the
        // forbidden code means login is blocked, then the server's message, then a generic error
        // with no countdown change.
        @Override
        public void onFailure(ApiErrorResponse errorResponse) {
            MainApplication.dismissProgressDialog();
            String errorMsg;
            if (errorResponse != null && errorResponse.getCode() != null && errorResponse.getCode() == Constants.RESPONSE_STATUS_CODE_AUTHENTICATION_ERROR) {
                errorMsg = getString(R.string.phone_number_not_registered_string);
            } else if (errorResponse != null && errorResponse.getCode() != null && errorResponse.getCode() == Constants.RESPONSE_STATUS_CODE_FORBIDDEN) {
                errorMsg = getString(R.string.login_blocked_text);
            } else if (errorResponse != null && errorResponse.getMessage() != null) {
                errorMsg = errorResponse.getMessage();
            } else {
                MessageDialogUtil.showDefaultError();
                return;
            }

            MessageDialogUtil.showError(errorMsg);

        }

        @Override
        public void onSuccess(NetworkErrorResponse successMessage) {
            // Resets the dialog and restarts the three-minute countdown.
            onOtpResent();
        }
    };

    private final OtpVerifyService.VerifyCallback verifyOtpListener = new OtpVerifyService.VerifyCallback() {
        // Clears isVerifying so the next six-character edit can retry, and restarts the countdown
        // from the full three minutes in every branch.
        @Override
        public void onFailure(ApiErrorResponse errorResponse) {
            MainApplication.dismissProgressDialog();
            AnalyticsUtil.logEvent(getString(R.string.leanplum_event_incorrect_otp), null, null);
            isVerifying = false;
            if (errorResponse != null && errorResponse.getCode() != null && errorResponse.getCode() == Constants.RESPONSE_STATUS_CODE_FORBIDDEN) {
                MessageDialogUtil.showError(getString(R.string.login_blocked_text));
                countDownTimer.start();
            } else if (errorResponse != null && errorResponse.getMessage() != null) {
                MessageDialogUtil.showError(errorResponse.getMessage());
                // The countdown, cancelled once six digits were entered, restarts so the user
                // gets a fresh window to retry.
                countDownTimer.start();
            } else {
                MessageDialogUtil.showDefaultError();
                countDownTimer.start();
            }
        }

        @Override
        public void onSuccess(AccountResponse accountDetails) {
            MainApplication.dismissProgressDialog();
            MessageDialogUtil.showMessage("Success");
            new GeneralUtil().saveAccountDetailsToPrefFromResponse(accountDetails);
            if (accountDetails != null && accountDetails.getTelcoStatus() != null) {
                final String telcoStatus = accountDetails.getTelcoStatus();
                GeneralUtil.saveStoreTelcoStatus(telcoStatus);
            }

            OTPVerificationActivity.this.overridePendingTransition(0, 0);

            logSuccessEvent();

            AnalyticsUtil.logEvent(getString(R.string.leanplum_event_success_otp), null, null);
            OTPVerificationActivity.this.navigateToHome(0);
            finish();
        }

        // The wait parameter records the countdown text at the moment of success, which is the
        // time still remaining, for example "02:05". The survey extra decides between the sign-up
        // and sign-in events.
        private void logSuccessEvent() {
            HashMap parameters = new HashMap<>();
            parameters.put(getString(R.string.leanplum_param_otp_retry_count), "" + resendCount);
            parameters.put(getString(R.string.leanplum_param_otp_time_waited), timerTextView.getText().toString());

            if (getIntent().hasExtra("is_from_self_survey")) {
                AnalyticsUtil.logEvent(getString(R.string.leanplum_event_finish_signup), parameters, getClass().getSimpleName());
            } else {
                AnalyticsUtil.logEvent(getString(R.string.leanplum_event_finish_signin), parameters, getClass().getSimpleName());
            }
        }
    };

    /**
     * Callback for the survey flow's resubmission, which plays the role of a resend there. Success
     * shares the same reset as a normal resend.
     */
    private final FormUploader.UploadCallback surveyOtpListener = new FormUploader.UploadCallback() {

        @Override
        public void onFailure(String errorMessage) {
            MainApplication.dismissProgressDialog();
            MessageDialogUtil.showMessage(errorMessage);
        }

        @Override
        public void onSuccess(SubmitResult results) {
            onOtpResent();
        }

    };

    /**
     * Needs setContentView and readIntentExtras to have run, because it looks up views and formats
     * the sent-code text with phoneNumber.
     */
    private void initViews() {
        timerTextView = findViewById(R.id.otp_verification_timer);
        sentOtpTextView = findViewById(R.id.otp_verification_sent_otp_textView);
        otpEditText = findViewById(R.id.otp_verification_otp_editText);
        educationalIconsRecyclerView = findViewById(R.id.educational_icons_otp_recycler_view);

        otpEditText.addTextChangedListener(otpTextWatcher);

        setupEducationalIcons();
        // Starts the first three-minute window as soon as the screen is built.
        startCountDownTimer();
        sentOtpTextView.setText(getString(R.string.sent_6_digit_code_text, phoneNumber));
    }

    private final TextWatcher otpTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String otp = otpEditText.getText().toString();

            if (MainApplication.isInternetConnected()) {
                // Verification starts only when exactly six characters are present and no attempt
                // is being sent, in the sign-up and the sign-in flow alike; the countdown is cancelled.
                if (otp.length() == 6 && !isVerifying) {
                    isVerifying = true;
                    AnalyticsUtil.logButtonEvent("Verify OTP");
                    MainApplication.showProgressDialog(MainApplication.getAppContext().getString(R.string.verify_otp_string), false);
                    // The JWT is read from app preferences and defaults to an empty string when
                    // none is stored.
                    new OtpVerifyService().verifyOtp(otp, phoneNumber, MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().jwtTokenKey, ""), verifyOtpListener);
                    // Cancelling after the request is sent keeps the timeout dialog from appearing
                    // while the result is pending.
                    countDownTimer.cancel();
                }
            } else {
                MainApplication.showNoInternetMessage();
            }
        }
    };

    /**
     * Offline, nothing is sent and no progress dialog is shown. Online, the progress dialog stays
     * up until the matching callback dismisses it.
     */
    private void resendOtp() {
        if (MainApplication.isInternetConnected()) {
            AnalyticsUtil.logEvent(getString(R.string.leanplum_event_resend_otp), null, null);
            MainApplication.showProgressDialog(MainApplication.getAppContext().getString(R.string.resending_otp_string), false);
            // The survey flow resubmits the form, with true as the third argument, instead of
            // asking for a new code.
            if (getIntent().hasExtra("is_from_self_survey")) {
                new FormUploader().submit(null, null, true, surveyOtpListener);
            } else {
                resendCount++;
                new OtpRequestService().requestOtp(phoneNumber, true, resendOtpListener);
            }
        } else {
            MainApplication.showNoInternetMessage();
        }
    }

    /**
     * Cancels the running timer before starting a new one, which startCountDownTimer requires.
     */
    private void onOtpResent() {
        MainApplication.dismissProgressDialog();
        MessageDialogUtil.showMessage("Success");
        countDownTimer.cancel();
        startCountDownTimer();
    }

    /**
     * Fills the horizontal strip with four titles and four drawables, both listed in the same
     * order. The display metrics are passed to the adapter.
     */
    private void setupEducationalIcons() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        ArrayList<String> columnTitles = new ArrayList<String>() {{
            add("Para sa Tindera");
            add("No Minimum Order");
            add("Free Delivery");
            add("Cash On Delivery");
        }};

        educationalIconsAdapter = new EducationalIconsAdapter(displaymetrics, columnTitles);

        final ArrayList<Integer> educationalIcons = new ArrayList<Integer>() {{
            add(R.drawable.tindera);
            add(R.drawable.no_minimum_order);
            add(R.drawable.free_delivery);
            add(R.drawable.cash_on_delivery);
        }};

        LinearLayoutManager layoutManager = new LinearLayoutManager(MainApplication.getAppContext(), LinearLayoutManager.HORIZONTAL, false);
        educationalIconsRecyclerView.setLayoutManager(layoutManager);
        educationalIconsRecyclerView.setAdapter(educationalIconsAdapter);

        // Icons are added after the adapter is attached, so the list receives them as an update.
        educationalIconsAdapter.addAll(educationalIcons);
    }

    private void readIntentExtras() {
        // Missing extras fall back to an empty phone number and false for the session flag.
        phoneNumber = getIntent().hasExtra(getString(R.string.intent_phone_number)) ? getIntent().getStringExtra(getString(R.string.intent_phone_number)) : "";
        isSessionExpired = getIntent().getBooleanExtra(MainApplication.getAppContext().getString(R.string.intent_is_session_expired), false);
    }

    private void startCountDownTimer() {
        // The field is replaced without stopping the previous timer. Callers must cancel the old
        // one first, as onOtpResent does, or it keeps ticking and later fires onFinish.
        countDownTimer = null;
        // Three minutes, ticking once per second
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                // Treats the remaining milliseconds as a time from the epoch and formats it in
                // UTC, so 179000 ms shows as "02:59" with no local-zone offset.
                Date currentCountDownDate = new Date(millis);
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                timerTextView.setText(formatter.format(currentCountDownDate));
            }

            @Override
            public void onFinish() {
                DialogUtil.showSimpleAlertDialog(getString(R.string.otp_time_out_string), getString(R.string.otp_time_out_msg),
                        getString(R.string.resend_string), getString(R.string.cancel), View.VISIBLE, View.VISIBLE,
                        new DialogUtil.OnSimpleDialogShownListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog, View view) {
                                dialog.dismiss();
                                resendOtp();
                            }

                            @Override
                            public void onNegativeClick(Dialog dialog, View view) {
                                dialog.dismiss();
                                finish();
                            }
                        });
            }
        };
        countDownTimer.start();
    }

    /**
     * Builds a centred toolbar whose title includes the app version, hides iconView and pads
     * titleView on the left.
     */
    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupCenteredToolbar(toolbar, false, getString(R.string.growsari_mobile_grocery_string, MainApplication.getInstance().getAppVersion()), false);
        iconView.setVisibility(View.GONE);
        titleView.setPadding(getResources().getDimensionPixelSize(R.dimen.text_size_11),0,0,0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().setAppContext(this);
        setContentView(R.layout.activity_otpverification);
        readIntentExtras();

        // Marks the user as not logged in while verification is pending. The flag is cleared on
        // every entry to this screen.
        MainApplication.getAppPreferences().setBoolean(MainApplication.getAppPreferences().loggedInKey, false);

        initViews();
        setupToolbar();
    }

    @Override
    public void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            countDownTimer.cancel();
            this.finish();
            return true;
        }
        // Only back is consumed here; other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainApplication.getInstance().setAppContext(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
