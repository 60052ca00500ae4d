package com.zalderex.mappers.ecom;

import merchant.ApiError;
import app.model.order.ApiResponse;
import app.response.ResponseFetcher;
import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one product by tracking id. The token refresh depends on both the status code and an
 * error body that can be parsed.
 */
public class ProductFetchTask {

    private final String trackingId;
    private final ApiRequestListener listener;
    private final boolean retryAllowed = false;
    // Only one token refresh is attempted per task.
    private boolean retryFlag = true;

    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            // Re-runs with the same trackingId after login. retryFlag is the guard that is checked.
            execute();
        }

        @Override
        public void onUnAuthorized() {

        }
    };


    public ProductFetchTask(String trackingId, ApiRequestListener listener) {
        this.trackingId = trackingId;
        this.listener = listener;
    }

    public void execute() {
        // When offline, the listener gets no callback.
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.getInstance().getAuthApi()
                .getProduct(trackingId)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // Transport failure is reported with a null response.
                        listener.onTaskFailed(null);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse body = response.body();

                        // Success requires a 2xx status, a body with isSuccess true, and non-null
                        // data.
                        if (response.isSuccessful()
                                && body != null
                                && body.isSuccess()
                                && body.getData() != null) {

                            listener.onTaskCompleted(response);

                        } else {

                            GeneralUtil generalUtil = new GeneralUtil();

                            // The error body reads only once, so it is parsed here only where a
                            // refresh may follow; otherwise the listener parses it.
                            ApiError error = generalUtil.isUnauthorized(response.code()) && retryFlag
                                    ? ResponseFetcher.fetchConfigResponse(response) : null;

                            // A non-success response whose body ResponseFetcher cannot turn into
                            // an ApiError is reported as failed without any refresh, even if the
                            // code is unauthorized.
                            if (error != null) {

                                if (generalUtil.isUnauthorized(response.code()) && retryFlag) {
                                    // Cleared before getToken so the re-run cannot refresh again.
                                    retryFlag = false;
                                    generalUtil.getToken(otpListener);
                                } else {
                                    listener.onTaskFailed(response);
                                }
                            } else {
                                listener.onTaskFailed(response);
                            }
                        }
                    }
                });
    }
}
