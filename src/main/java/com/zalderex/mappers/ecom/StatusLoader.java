package com.zalderex.mappers.ecom;

import com.zalderex.MainApplication;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import app.penalty.ApiResponse;
import app.penalty.PenaltyRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads status with no result listener. Success has no effect here, and failures are only acted on
 * when a token refresh applies.
 */
public class StatusLoader {
    // Flag to control retry for unauthorized
    private boolean retryAllowed = true;

    // Request data model for loading status
    private final PenaltyRequest request;

    public StatusLoader(PenaltyRequest requestModel) {
        this.request = requestModel; // Set request object
    }

    /**
     * Loads the status for the given request.
     * Refreshes the token once if the request is unauthorized.
     */
    public void loadStatus() {
        // First check if internet is connected
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog(); // Hide loader
            MainApplication.showErrorToast(); // Show error message
            return; // Stop request if no internet
        }

        MainApplication.getInstance().getAuthApi().getStatus(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // The throwable is not reported or logged here, so a network failure ends
                // silently.
                throwable.fillInStackTrace();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Check if response and body is not null or valid
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess() &&
                        response.body().getItems() != null) {
                    // No action on success

                } else {
                    // Error or unsuccessful response
                    GeneralUtil util = new GeneralUtil(); // Utility for handling auth errors

                    // This branch also runs for 2xx responses whose body is missing or incomplete,
                    // so the code checked may be a success code.
                    int errorCode = response.code(); // HTTP status code like 401, 400, etc.

                    // If code is unauthorized and retry allowed, refresh token
                    if (util.isUnauthorized(errorCode) && retryAllowed) {
                        // Cleared before the refresh and never reset. Each instance refreshes the
                        // token at most once.
                        retryAllowed = false; // Disable further retry to prevent loop
                        util.getToken(otpListener); // Fetch token and retry
                    }
                }
            }
        });
    }

    // Listener for OTP login callback after the token refresh
    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            // If OTP success, call loadStatus again to retry the request
            loadStatus();
        }

        @Override
        public void onUnAuthorized() {
        }
    };
}
