/*
 * Submits one order for a merchant and a PriceItem, building the request from the item's name,
 * brand, code and category. execute checks connectivity, sends submitOrder and reports the raw
 * Response to an ApiRequestListener. Success needs only a 2xx code, a body and non-null data. A
 * code that GeneralUtil.isUnauthorized accepts triggers one token fetch, and its success calls
 * execute again, which rebuilds the payload from the same item.
 */
package com.zalderex.mappers.ecom;

import delivery.ApiResponse;
import app.model.PriceItem;
import app.model.address.Address;
import com.zalderex.MainApplication;
import com.zalderex.utils.ApiRequestListener;
import com.zalderex.utils.GeneralUtil;
import com.zalderex.utils.OnOTPLoginListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSubmitTask {

    private final ApiRequestListener listener;
    private final String merchantId;
    private final PriceItem item;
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

    public OrderSubmitTask(
            ApiRequestListener listener,
            String merchantId,
            PriceItem item
    ) {
        this.listener = listener;
        this.merchantId = merchantId;
        this.item = item;
    }

    public void execute() {
        if (!MainApplication.isInternetConnected()) {
            MainApplication.dismissProgressDialog();
            MainApplication.showErrorToast();
            return;
        }

        // Build payload
        Address payload = new Address(
                merchantId, item.getName(),
                item.getBrand(),
                item.getCode(),
                item.getCategory()
        );

        MainApplication.getInstance().getAuthApi().submitOrder(payload)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // Null tells the listener there was no HTTP response at all.
                        listener.onTaskFailed(null);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse body = response.body();

                        if (response.isSuccessful() && body != null && body.getData() != null) {
                            listener.onTaskCompleted(response);
                        } else {
                            GeneralUtil generalUtil = new GeneralUtil();
                            // Example: a first unauthorized reply sets retryAllowed to false and
                            // fetches a token. The replay's unauthorized reply then fails this
                            // check and reaches onTaskFailed.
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
