package com.zalderex.mappers.ecom;

import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import app.model3.ApiResponse;
import app.model2.OrderReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the profile for request and reports to listener. A 401 triggers one token refresh and
 * retry per instance.
 */
public class ProfileLoader {
    private boolean retryAllowed = true; // Controls whether retry is allowed after unauthorized
    private ApiRequestListener listener; // Listener callback
    private final OrderReference request; // Request data model for API

    public ProfileLoader(OrderReference loyaltyModel, ApiRequestListener requestListener) {
        this.request = loyaltyModel; // Set API related request data
        this.listener = requestListener; // Listener for the result
    }

    /**
     * There is no connectivity check here; the call is always enqueued.
     */
    public void loadProfile() {
        MainApplication.getInstance().getAuthApi().getProfile(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                listener.onTaskFailed(null); // Network error, notify listener
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A 2xx response with a missing body, false success or null data still fails. It
                // passes the response, not null, so the listener can tell it apart from a network
                // failure.
                if (response.isSuccessful()) {
                   if (response.body() != null && response.body().getSuccess() && response.body().getData() != null) {
                       listener.onTaskCompleted(response); // Valid response, notify listener
                   } else{
                       listener.onTaskFailed(response); // Notify listener of failure
                   }
                } else {
                    GeneralUtil util = new GeneralUtil(); // Instantiate utility for handling unauthorized case

                    int errorCode = response.code(); // Get HTTP status code

                    // retryAllowed is cleared before getToken and never reset. A second 401 from
                    // the retried call goes to onTaskFailed.
                    if (util.isUnauthorized(errorCode) && retryAllowed) {
                        // If status is unauthorized and retry is allowed, get token again
                        retryAllowed = false; // Block further retries
                        util.getToken(otpListener); // Get new token and retry
                    } else {
                        listener.onTaskFailed(response); // Retry not possible, notify listener of failure
                    }
                }
            }
        });
    }

    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            loadProfile(); // Retry after successful login
        }

        @Override
        public void onUnAuthorized() {
        }
    };
}
