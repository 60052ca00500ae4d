package com.zalderex.models.signup.form;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a sign-up form upload: {success, message}.
 */
public class SubmitResult {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
