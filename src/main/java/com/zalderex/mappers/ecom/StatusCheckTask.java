/*
 * Sends an OtpRequest to checkStatus and reports pass or fail to an ApiRequestListener. A pass
 * needs a 2xx response and a body whose success flag is set and whose code equals 0. A pass is
 * reported with a null argument, so the listener learns only that the check passed. Non-2xx codes
 * that GeneralUtil.isUnauthorized accepts get one token fetch and a replay of the same request
 * object.
 */
package com.zalderex.mappers.ecom;

import app.otp.ApiResponse;
import app.otp.OtpRequest;
import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusCheckTask {

    private final OtpRequest request;
    private final ApiRequestListener listener;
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

    public StatusCheckTask(OtpRequest request, ApiRequestListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void execute() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.getInstance().getAuthApi()
                .checkStatus(request)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // Null marks a transport failure with no HTTP response.
                        listener.onTaskFailed(null);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        if (response.isSuccessful()) {
                            ApiResponse body = response.body();

                            // Both conditions are needed: success true with a nonzero code, such
                            // as 1, is still reported as a failure with the response.
                            if (body != null
                                    && body.isSuccess()
                                    && body.getCode() == 0) {

                                // Null is passed, so callers must not read a response on
                                // completion.
                                listener.onTaskCompleted(null);
                            } else {
                                listener.onTaskFailed(response);
                            }
                        } else {

                            GeneralUtil generalUtil = new GeneralUtil();

                            // Only non-2xx responses reach this branch; a 2xx reply with a failing
                            // body never triggers a refresh.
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
