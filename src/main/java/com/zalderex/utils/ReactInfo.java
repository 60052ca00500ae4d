/*
 * Gson envelope that pairs a numeric code and a message with a ReactData payload under "data".
 */
package com.zalderex.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReactInfo {

    /**
     * A code missing from the JSON stays at the int default of 0, so an absent code reads the same
     * as 0.
     */
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("data")
    private ReactData data;
    @Expose
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public ReactData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ReactData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
