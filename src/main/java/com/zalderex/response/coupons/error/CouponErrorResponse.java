/*
 * Gson model of a coupon error reply: a success flag, a code string, a message string and a
 * CouponErrorDetails data object, which is null when its key is absent.
 */
package com.zalderex.response.coupons.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponErrorResponse implements Serializable {

    public String getCode() {

        return code;
    }

    public void setCode(String code) {

        this.code = code;
    }

    public String getMessage() {

        return message;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public boolean isSuccess() {

        return success;
    }

    public void setSuccess(boolean success) {

        this.success = success;
    }

    public CouponErrorDetails getData() {

        return data;
    }

    public void setData(CouponErrorDetails data) {

        this.data = data;
    }

    /**
     * This field is primitive, so a missing or null "success" key leaves it false, and isSuccess()
     * never has a null to return.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private CouponErrorDetails data;

}
