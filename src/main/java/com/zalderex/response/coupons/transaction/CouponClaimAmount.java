/*
 * One claim in a voucher's claims list: the claimed amount and a details object whose data holds a
 * tag summary list and a transaction record.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponClaimAmount implements java.io.Serializable {

    public Double getAmount() {

        return amount;
    }

    public void setAmount(Double amount) {

        this.amount = amount;
    }

    public CouponTransactionPayload getDetails() {

        return details;
    }

    public void setDetails(CouponTransactionPayload details) {

        this.details = details;
    }

    /**
     * The amount is boxed, so it is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("details")
    @Expose
    private CouponTransactionPayload details;
}
