package com.zalderex.models.signup.form.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up form configuration: {success, message, data: {config}}.
 */
public class FormResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("config")
        private FormConfig config;

        public FormConfig getConfig() {
            return config;
        }
    }
}
