/*
 * Gson model of the data object inside CouponTransactionPayload, pairing a list of per-tag point
 * summaries with one transaction record.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponTransactionData implements java.io.Serializable {

    public List<CouponTagSummary> getSummary() {
        return summary;
    }

    public void setSummary(List<CouponTagSummary> summary) {
        this.summary = summary;
    }

    public CouponTransactionRecord getTransactionRecord() {
        return transactionRecord;
    }

    public void setTransactionRecord(CouponTransactionRecord transactionRecord) {
        this.transactionRecord = transactionRecord;
    }

    @SerializedName("summary")
    @Expose
    private List<CouponTagSummary> summary;
    /**
     * This field is read from the snake_case key "transaction_record" and is null when that key is
     * absent.
     */
    @SerializedName("transaction_record")
    @Expose
    private CouponTransactionRecord transactionRecord;

}
