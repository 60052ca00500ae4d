/*
 * Sends one merchant lookup with the merchant id and three location fields, then passes the raw
 * Response to an ApiRequestListener. After the connectivity check, execute enqueues the call. The
 * callback accepts only a 2xx response whose body carries a non-empty data collection. A token
 * refresh re-runs execute on the same instance, so the stored fields are reused unchanged.
 */
package com.zalderex.mappers.ecom;

import app.merchant.model.ApiResponse;
import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a merchant by id, province, city and barangay. A response that
 * GeneralUtil.isUnauthorized accepts triggers at most one token refresh followed by a re-run.
 */
public class MerchantLookupTask {

    private final ApiRequestListener listener;
    private final String merchantId;
    private final String province;
    private final String city;
    private final String barangay;
    // Only one token refresh is attempted per task.
    private boolean retryAllowed = true;

    /**
     * Only login success acts here. A refusal of the token fetch leaves the task with no further
     * listener call.
     */
    private final OnOTPLoginListener otpListener = new OnOTPLoginListener() {
        @Override
        public void onLoginSuccess() {
            execute();
        }

        @Override
        public void onUnAuthorized() {

        }
    };

    public MerchantLookupTask(
            ApiRequestListener listener,
            String merchantId,
            String province,
            String city,
            String barangay
    ) {
        this.listener = listener;
        this.merchantId = merchantId;
        this.province = province;
        this.city = city;
        this.barangay = barangay;
    }

    public void execute() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        // The call takes merchantId, barangay, city, province, which is the reverse of the
        // constructor's location order. Keep it matched to the lookupMerchant signature when
        // editing.
        MainApplication.getInstance().getAuthApi()
                .lookupMerchant(merchantId, barangay, city, province)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // Network or conversion errors report null, so the listener must handle a
                        // missing response.
                        listener.onTaskFailed(null);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse body = response.body();

                        // No success flag is read; only the presence of non-empty data matters. A
                        // 2xx reply with empty data goes to the branch below and is reported as
                        // failure unless its code counts as unauthorized.
                        if (response.isSuccessful()
                                && body != null
                                && body.getData() != null
                                && !body.getData().isEmpty()) {

                            listener.onTaskCompleted(response);

                        } else {

                            GeneralUtil generalUtil = new GeneralUtil();
                            if (generalUtil.isUnauthorized(response.code()) && retryAllowed) {
                                retryAllowed = false;
                                generalUtil.getToken(otpListener);
                            } else {
                                listener.onTaskFailed(response);
                            }
                        }
                    }
                });
    }
}
