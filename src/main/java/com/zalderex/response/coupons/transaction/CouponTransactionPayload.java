/*
 * Package-private wrapper holding the "data" object of a claim's details, which links
 * CouponClaimAmount to CouponTransactionData.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class CouponTransactionPayload implements java.io.Serializable {

    public void setData(CouponTransactionData data) {

        this.data = data;
    }

    public CouponTransactionData getData() {

        return data;
    }

    @SerializedName("data")
    @Expose
    private CouponTransactionData data;
}
