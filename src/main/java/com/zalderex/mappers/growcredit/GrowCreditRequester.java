package com.zalderex.mappers.growcredit;

import android.content.Context;

import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.Constants;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import app.response.ResponseFetcher;

import network.model.ApiResponse;
import network.model.ApiResponseWrapper;

import api.CreditApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Submits a credit application and reports success to listener. Errors are shown as toasts instead
 * of being reported to the listener.
 */
public class GrowCreditRequester {
    private Context context;
    private ApiRequestListener listener;
    private String date;
    private String serviceName;

    // Retrofit service for Credit API
    private CreditApi service;

    // Callback listener for handling login success or retry mechanism
    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            // If login successful, retry request
            submitApplication(date, serviceName, listener);
        }

        @Override
        public void onUnAuthorized() {
        }
    };

    // Final callback block handling server response
    private final Callback<ApiResponse> responseCallback = new Callback<ApiResponse>() {
        // The dialog is dismissed first on every path. A token refresh retry shows it again
        // through submitApplication.
        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            // Dismiss loading progress
            MainApplication.dismissProgressDialog();

            // Check if response is successful and all expected data exists
            if (response.isSuccessful()) {
                ApiResponse body = response.body();
                // success and code are null-checked before they are compared, so a null from
                // either one goes to handleError instead of throwing during unboxing.
                if (body != null && body.getSuccess() != null &&
                        body.getSuccess() && body.getCode() != null &&
                        body.getCode() == 0 && body.getData() != null &&
                        body.getData().getExpectedBillingDated() != null) {
                    // listener may be null. Success is then silently dropped.
                    if (listener != null) {
                        listener.onTaskCompleted(response); // Notify listener with success
                    }
                } else {
                    handleError(response); // Handle unexpected or null body
                }
            } else {
                handleError(response); // Handle unsuccessful HTTP status
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            // Dismiss loading dialog and show error message
            MainApplication.dismissProgressDialog();
            // The message can be null, and showToastIfNotNull is used for that case.
            showError(t.getMessage());
        }
    };

    /**
     * Returns before storing anything when offline, so the fields keep the values from the
     * previous call.
     */
    public void submitApplication(String date, String serviceName, ApiRequestListener listener) {
        // Check for internet connection and show error if not available
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        // Store request parameters
        this.date = date;
        // These are stored before the request so that otpListener can resend the same values after
        // a token refresh.
        this.serviceName = serviceName;
        this.listener = listener;

        // Show loading dialog
        MainApplication.showProgressDialog("loading", false);

        // Initialize Credit API service
        service = MainApplication.getInstance().getCreditApi();

        // Retrieve token from preferences
        String token = MainApplication.getAppPreferences().getString(MainApplication.getAppPreferences().jwtTokenKey, "");

        // Make Retrofit call to submit application
        service.submitApplication(token, date, serviceName).enqueue(responseCallback);
    }

    /**
     * Never reset, so only the first unauthorized response per instance triggers a refresh.
     */
    private boolean retryAllowed = true;

    /**
     * Called for non-2xx codes and also for 2xx responses whose body fails the checks.
     */
    private void handleError(Response<ApiResponse> response) {
        GeneralUtil util = new GeneralUtil();

        int errorCode = response.code();

        if (util.isUnauthorized(errorCode) && retryAllowed) {
            retryAllowed = false;
            util.getToken(otpListener); // Retry call after token
        } else {
            // Only a 400 body is parsed for a server message. Every other code, or a 400 without a
            // message, shows the same fixed string resource.
            if (errorCode == Constants.RESPONSE_STATUS_CODE_INVALID_DATA) {
                ApiResponseWrapper errorResponse = ResponseFetcher.fetchDataResponse(response);
                if (errorResponse != null && errorResponse.getMessage() != null) {
                    showError(errorResponse.getMessage());
                } else {
                    showError(MainApplication.getAppContext().getString(R.string.credit_request_error));
                }
            } else {
                showError(MainApplication.getAppContext().getString(R.string.credit_request_error));
            }
        }
    }

    // Show error message using ToastUtil
    private void showError(String msg) {
        ToastUtil.showToastIfNotNull(msg);
    }
}
