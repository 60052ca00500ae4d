/*
 * Creates a parcel order from a ParcelOrder body and reports the PaymentResponse to an
 * ApiRequestListener. Transport failures are split: a SocketTimeoutException goes to
 * onTimeoutHandled, and any other throwable goes to onTaskFailed, both with null. A response
 * succeeds on a 2xx code, a body and non-null data. A code that GeneralUtil.isUnauthorized accepts
 * gets one token fetch and a replay of the same body.
 */
package com.zalderex.mappers.ecom;

import payment.PaymentResponse;
import app.shipping.ParcelOrder;
import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeoutAwareTask {

    private final ApiRequestListener listener;
    private final ParcelOrder requestBody;
    // Only one token refresh is attempted per task.
    private boolean retryAllowed = true;

    /**
     * Only login success acts here; a refusal of the token fetch is not reported to the listener.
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

    public TimeoutAwareTask(ApiRequestListener listener, ParcelOrder requestBody) {
        this.listener = listener;
        this.requestBody = requestBody;
    }

    public void execute() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        MainApplication.getInstance().getAuthApi()
                .createParcelOrder(requestBody)
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {

                        // A timeout is kept apart from other failures and is not retried here, so
                        // the listener decides what follows.
                        if (t instanceof SocketTimeoutException) {
                            // Timeout occurred
                            listener.onTimeoutHandled(null);

                        } else {
                            // Other error
                            listener.onTaskFailed(null);
                        }
                    }

                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {

                        PaymentResponse body = response.body();

                        // No success flag is checked, so the presence of data alone marks
                        // completion.
                        if (response.isSuccessful()
                                && body != null
                                && body.getData() != null) {

                            listener.onTaskCompleted(response);

                        } else {

                            GeneralUtil generalUtil = new GeneralUtil();

                            // Example: an unauthorized reply while retryAllowed is true flips the
                            // flag and fetches a token. On login success, execute sends the same
                            // requestBody again, and a second unauthorized reply reaches
                            // onTaskFailed.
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
