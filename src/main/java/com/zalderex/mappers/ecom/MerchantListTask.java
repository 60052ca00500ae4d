/*
 * Loads the merchant list and hands the payload to a ResponseCallback. When the result is usable,
 * it first clears locally stored rows for the "merchants" service. Non-2xx responses are converted
 * to an ApiError through ResponseFetcher. A code that GeneralUtil.isUnauthorized accepts triggers
 * one token fetch, and its success re-runs execute. No connectivity check is made here, so offline
 * calls end in onFailure.
 */
package com.zalderex.mappers.ecom;

import api.AuthApi;
import callback.ResponseCallback;
import merchant.ApiError;
import merchant.MerchantPayload;
import app.response.ResponseFetcher;
import com.zalderex.MainApplication;
import com.zalderex.db.e_services.ServiceHelper;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantListTask {

    private final ResponseCallback<MerchantPayload, ApiError> listener;
    // Only one token refresh is attempted per task.
    private boolean retryAllowed = true;
    /**
     * Reassigned on every execute, so a replay after a token refresh uses whatever AuthApi the
     * application holds at that moment.
     */
    private AuthApi apiService;

    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            execute();
        }

        @Override
        public void onUnAuthorized() {

        }
    };

    public MerchantListTask(ResponseCallback<MerchantPayload, ApiError> listener) {
        this.listener = listener;
    }

    public void execute() {
        apiService = MainApplication.getInstance().getAuthApi();
        Call<MerchantPayload> call = apiService.getMerchants();

        call.enqueue(new Callback<MerchantPayload>() {
            @Override
            public void onFailure(Call<MerchantPayload> call, Throwable t) {
                t.fillInStackTrace();
                listener.onError(null);
            }

            @Override
            public void onResponse(
                    Call<MerchantPayload> call,
                    Response<MerchantPayload> response
            ) {

                // ===== SUCCESS CASE =====
                if (response.isSuccessful()) {

                    MerchantPayload body = response.body();

                    // An empty data list counts as failure, so stored merchants are deleted only
                    // when a non-empty list is delivered.
                    if (body != null
                            && body.isSuccess()
                            && body.getData() != null
                            && !body.getData().isEmpty()) {

                        // Deletion runs before onSuccess, so anything the listener saves for this
                        // service is not removed by it.
                        ServiceHelper.deleteByServiceName ("merchants");
                        listener.onSuccess(body);
                    } else {
                        listener.onError(null);
                    }

                    // This return keeps every 2xx response out of the refresh logic below, even
                    // when its body was rejected.
                    return;
                }

                // ===== HTTP ERROR CASES =====
                ApiError apiError = ResponseFetcher.fetchConfigResponse(response);


                // The error body is parsed before the unauthorized check, so it is read even when
                // a token refresh follows and apiError goes unused.
                int statusCode = response.code();

                GeneralUtil generalUtil = new GeneralUtil();

                if (generalUtil.isUnauthorized(statusCode) && retryAllowed) {

                    retryAllowed = false;
                    generalUtil.getToken(otpListener);

                } else {

                    listener.onError(apiError);
                }
            }
        });
    }

}
