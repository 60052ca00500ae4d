/*
 * Fetches user detail for a client reference id and passes the raw Response to an
 * ApiRequestListener. execute checks connectivity, enqueues getUserDetail and accepts only a 2xx
 * response whose body has its success flag set and non-null data. Any other response goes to
 * onTaskFailed, or starts one token fetch when GeneralUtil.isUnauthorized accepts the code and no
 * refresh has run yet. On login success, execute reruns with the same id.
 */
package com.zalderex.mappers.ecom;

import error.ApiErrorResponse;
import com.zalderex.MainApplication;
import com.zalderex.R;
import com.zalderex.custom.ToastUtil;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches user detail by clientReferenceId. The response body type is ApiErrorResponse.
 */
public class UserDetailTask {

    private final ApiRequestListener listener;
    private final String clientReferenceId;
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

    public UserDetailTask(ApiRequestListener listener, String clientReferenceId) {
        this.listener = listener;
        this.clientReferenceId = clientReferenceId;
    }

    public void execute() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.getInstance().getAuthApi()
                .getUserDetail(clientReferenceId)
                .enqueue(new Callback<ApiErrorResponse>() {
                    @Override
                    public void onFailure(Call<ApiErrorResponse> call, Throwable t) {
                        // The listener is told first, and the connectivity check runs afterwards.
                        // The no-internet toast therefore appears only if the device is offline at
                        // that moment, on top of whatever the listener shows.
                        listener.onTaskFailed(null);
                        if (!MainApplication.isInternetConnected()) {
                            ToastUtil.showToast(MainApplication.getAppContext().getString(R.string.no_internet));
                        }
                    }

                    @Override
                    public void onResponse(Call<ApiErrorResponse> call, Response<ApiErrorResponse> response) {

                        ApiErrorResponse body = response.body();

                        // All four checks must pass. A 2xx reply with success false or null data
                        // falls to the branch below, where its code is tested against the
                        // unauthorized rule like any error.
                        if (response.isSuccessful()
                                && body != null
                                && body.isSuccess()
                                && body.getData() != null) {

                            listener.onTaskCompleted(response);

                        } else {

                            GeneralUtil generalUtil = new GeneralUtil();

                            // retryAllowed is not reset after the replay, so a second unauthorized
                            // reply on this instance goes straight to onTaskFailed.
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
