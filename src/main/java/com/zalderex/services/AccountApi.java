package com.zalderex.services;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.zalderex.MainApplication;
import com.zalderex.data.rewards.models.Coupon;
import com.zalderex.models.gcash.QrCodeRequest;
import com.zalderex.models.gcash.QrCodeResponse;
import com.zalderex.models.remote.response.account.AccountResponse;
import com.zalderex.models.remote.response.account.NetworkErrorResponse;
import com.zalderex.models.signup.form.SubmitResult;
import com.zalderex.models.signup.form.responses.FormResponse;
import com.zalderex.models.signup.saved.SavedDetails;

import java.util.List;
import java.util.Map;

import error.ApiErrorResponse;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Store account endpoints: sign-up form, OTP, GCash QR code and promo coupons.
 */
public interface AccountApi {

    @GET("signup/config")
    Call<FormResponse> getFormConfig();

    @GET("signup/saved-details")
    Call<Result<SavedDetails>> getSavedDetails(@Query("phone_number") String phoneNumber);

    @POST("signup")
    Call<SubmitResult> submitForm(@Body Map<String, Object> body);

    @POST("otp/request")
    Call<NetworkErrorResponse> requestOtp(@Body Map<String, Object> body);

    @POST("otp/verify")
    Call<Result<AccountResponse>> verifyOtp(@Body Map<String, Object> body);

    @GET("gcash/qr")
    Call<Result<QrCodeResponse>> getQrCode(@Query("type") int type);

    @POST("gcash/qr")
    Call<Result<QrCodeResponse>> uploadQrCode(@Body QrCodeRequest request);

    @GET("promos")
    Call<Result<List<Coupon>>> getPromos();

    @POST("promos/redeem")
    Call<Result<Object>> redeemPromo(@Body Map<String, Object> body);

    static AccountApi get() {
        return MainApplication.getRetrofit().create(AccountApi.class);
    }

    /**
     * The error of a refused request: the error body (or the body of a 2xx refusal), with the HTTP
     * status as code when it has none.
     */
    static ApiErrorResponse toError(Response<?> response) {
        JsonObject body = null;
        try {
            String json = response.isSuccessful() ? new Gson().toJson(response.body()) : response.errorBody().string();
            body = new Gson().fromJson(json, JsonObject.class);
            body.remove("data");
        } catch (Exception ignored) {
        }
        if (body == null) body = new JsonObject();
        if (!body.has("code")) body.addProperty("code", response.code());
        return new Gson().fromJson(body, ApiErrorResponse.class);
    }

    static String errorMessage(Response<?> response) {
        String message = toError(response).getMessage();
        return message != null ? message : response.message();
    }

    /**
     * {success, code, message, data}
     */
    class Result<T> {
        @SerializedName("success")
        private boolean success;
        @SerializedName("code")
        private Integer code;
        @SerializedName("message")
        private String message;
        @SerializedName("data")
        private T data;

        public boolean isSuccess() {
            return success;
        }

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public T getData() {
            return data;
        }
    }
}
