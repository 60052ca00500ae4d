/*
 * Holds a rebate amount and a CouponMessage describing it.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponRebate implements Serializable {
    /**
     * The field is a primitive double, so this returns 0.0 rather than null when "amount" is
     * absent, and setAmount throws NullPointerException if given null.
     */
    public Double getAmount() {

        return amount;
    }

    public void setAmount(Double amount) {

        this.amount = amount;
    }

    public CouponMessage getDetails() {

        return details;
    }

    public void setDetails(CouponMessage details) {

        this.details = details;
    }

    @SerializedName("details")
    @Expose
    private CouponMessage details;
    @SerializedName("amount")
    @Expose
    private double amount;

}
