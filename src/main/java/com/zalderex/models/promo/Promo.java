package com.zalderex.models.promo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promo to redeem; code is the one scanned or typed in by the customer.
 */
public class Promo implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("code")
    private String code;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
