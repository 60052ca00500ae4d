package com.zalderex.network.services;

import com.zalderex.models.remote.response.account.NetworkErrorResponse;
import com.zalderex.services.AccountApi;

import java.util.HashMap;
import java.util.Map;

import error.ApiErrorResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to text a login OTP to a phone number. A failure carries the error body (code =
 * HTTP status when the body has none), or null when the request did not reach the server.
 */
public class OtpRequestService {

    public interface ResendCallback {
        void onFailure(ApiErrorResponse errorResponse);

        void onSuccess(NetworkErrorResponse successMessage);
    }

    public void requestOtp(String phoneNumber, boolean resend, final ResendCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("phone_number", phoneNumber);
        body.put("resend", resend);
        AccountApi.get().requestOtp(body).enqueue(new Callback<NetworkErrorResponse>() {
            @Override
            public void onResponse(Call<NetworkErrorResponse> call, Response<NetworkErrorResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(AccountApi.toError(response));
                }
            }

            @Override
            public void onFailure(Call<NetworkErrorResponse> call, Throwable t) {
                callback.onFailure(null);
            }
        });
    }
}
