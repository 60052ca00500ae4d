/*
 * Top-level Gson model of a coupon transaction reply: a numeric code, a message, a success flag
 * and a CouponDetailData data object.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponTransactionResponse implements Serializable {

    public int getCode() {

        return code;
    }

    public void setCode(int code) {

        this.code = code;
    }

    public CouponDetailData getData() {

        return data;
    }

    public void setData(CouponDetailData data) {

        this.data = data;
    }

    public String getMessage() {

        return message;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    /**
     * This returns Boolean but boxes a primitive field, so it is never null; a missing "success"
     * key reads as false.
     */
    public Boolean isSuccess() {

        return success;
    }

    public void setSuccess(boolean success) {

        this.success = success;
    }

    /**
     * The code is a primitive int, so an absent code reads as 0.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private CouponDetailData data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private boolean success;


}
