/*
 * Holds the "code" and "promo" strings that Gson reads from the data object of a coupon error
 * reply. The class is package-private, so outside code reaches it through
 * CouponErrorResponse.getData().
 */
package com.zalderex.response.coupons.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class CouponErrorDetails implements Serializable {

    public String getCode() {

        return code;
    }

    public void setCode(String code) {

        this.code = code;
    }

    public String getPromo() {

        return promo;
    }

    public void setPromo(String promo) {

        this.promo = promo;
    }

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("promo")
    @Expose
    private String promo;
}
