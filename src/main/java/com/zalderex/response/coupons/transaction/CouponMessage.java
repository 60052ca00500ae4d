/*
 * Wraps a single "message" string; CouponRebate uses this class as the type of its details object.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponMessage implements Serializable {

    public String getMessage() {

        return message;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    @SerializedName("message")
    @Expose
    private String message;
}
