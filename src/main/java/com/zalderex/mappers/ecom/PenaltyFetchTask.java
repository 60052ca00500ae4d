/*
 * Requests penalties with the fixed filter value "PENALIZE" and returns the parsed body to a
 * ResponseCallback. A result counts only if the response is 2xx, the body is present, its success
 * flag is set and data is non-null. Every failure path calls onError with null, so the callback
 * gets no error detail. A code that GeneralUtil.isUnauthorized accepts first gets one token fetch
 * and a replay.
 */
package com.zalderex.mappers.ecom;

import callback.ResponseCallback;
import app.penalty.PenaltyResponse;
import com.zalderex.MainApplication;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PenaltyFetchTask {

    private final ResponseCallback<PenaltyResponse, Object> listener;
    // Only one token refresh is attempted per task.
    private boolean retryAllowed = true;

    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            execute();
        }

        @Override
        public void onUnAuthorized() {

        }
    };

    public PenaltyFetchTask(ResponseCallback<PenaltyResponse, Object> listener) {
        this.listener = listener;
    }

    public void execute() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.getInstance().getAuthApi()
                .getPenalties("PENALIZE")
                .enqueue(new Callback<PenaltyResponse>() {
                    @Override
                    public void onFailure(Call<PenaltyResponse> call, Throwable t) {
                        listener.onError(null);
                    }

                    @Override
                    public void onResponse(Call<PenaltyResponse> call, Response<PenaltyResponse> response) {
                        PenaltyResponse body = response.body();

                        if (response.isSuccessful()
                                && body != null
                                && body.isSuccess()
                                && body.getData() != null) {

                            // response.body() returns the same object already checked as body.
                            listener.onSuccess(response.body());

                        } else {

                            GeneralUtil generalUtil = new GeneralUtil();
                            if (generalUtil.isUnauthorized(response.code()) && retryAllowed) {
                                retryAllowed = false;
                                generalUtil.getToken(otpListener);
                            } else {
                                // The raw response is dropped here, unlike tasks that pass it on,
                                // so the callback cannot read the status code.
                                listener.onError(null);
                            }
                        }
                    }
                });
    }
}
