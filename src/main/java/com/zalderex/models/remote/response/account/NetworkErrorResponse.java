package com.zalderex.models.remote.response.account;

import com.google.gson.annotations.SerializedName;

/**
 * Plain answer of an OTP request: {success, code, message}.
 */
public class NetworkErrorResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
