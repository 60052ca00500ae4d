package com.zalderex.network.services;

import com.zalderex.models.remote.response.account.AccountResponse;
import com.zalderex.services.AccountApi;

import java.util.HashMap;
import java.util.Map;

import error.ApiErrorResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks an OTP for a phone number; success gives the store's account. A failure carries the error
 * body (code = HTTP status when the body has none), or null when the request did not reach the server.
 */
public class OtpVerifyService {

    public interface VerifyCallback {
        void onFailure(ApiErrorResponse errorResponse);

        void onSuccess(AccountResponse accountDetails);
    }

    public void verifyOtp(String otp, String phoneNumber, String token, final VerifyCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("otp", otp);
        body.put("phone_number", phoneNumber);
        body.put("token", token);
        AccountApi.get().verifyOtp(body).enqueue(new Callback<AccountApi.Result<AccountResponse>>() {
            @Override
            public void onResponse(Call<AccountApi.Result<AccountResponse>> call, Response<AccountApi.Result<AccountResponse>> response) {
                AccountApi.Result<AccountResponse> result = response.body();
                if (response.isSuccessful() && result != null && result.isSuccess() && result.getData() != null) {
                    callback.onSuccess(result.getData());
                } else {
                    callback.onFailure(AccountApi.toError(response));
                }
            }

            @Override
            public void onFailure(Call<AccountApi.Result<AccountResponse>> call, Throwable t) {
                callback.onFailure(null);
            }
        });
    }
}
