/*
 * Gson model of one coupon transaction record, reached through CouponTransactionData: account, tag
 * and merchant ids, a merchant order id, debit and credit values, an action type, two display
 * strings and two timestamps. It reads the same keys as CouponLedgerEntry except for the
 * timestamps, which come from snake_case "created_at" and "updated_at". Like the classes that hold
 * it, it implements Serializable.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponTransactionRecord implements java.io.Serializable {

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getAddedMerchantId() {
        return addedMerchantId;
    }

    public void setAddedMerchantId(int addedMerchantId) {
        this.addedMerchantId = addedMerchantId;
    }

    public String getUiHeader() {
        return uiHeader;
    }

    public void setUiHeader(String uiHeader) {
        this.uiHeader = uiHeader;
    }

    public String getUiDetails() {
        return uiDetails;
    }

    public void setUiDetails(String uiDetails) {
        this.uiDetails = uiDetails;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The id is a primitive long, so a missing or null "id" leaves 0.
     */
    @SerializedName("id")
    @Expose
    private long id;
    /**
     * account_id, tag_id and added_merchant_id are ints that default to 0 when absent. A value
     * outside the int range makes Gson fail the whole parse.
     */
    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("merchant_order_id")
    @Expose
    private String merchantOrderId;
    @SerializedName("tag_id")
    @Expose
    private int tagId;
    /**
     * Debit and credit stay as the strings received and may be null, so parse them before doing
     * arithmetic.
     */
    @SerializedName("debit")
    @Expose
    private String debit;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("action_type")
    @Expose
    private String actionType;
    @SerializedName("added_merchant_id")
    @Expose
    private int addedMerchantId;
    @SerializedName("ui_header")
    @Expose
    private String uiHeader;
    @SerializedName("ui_details")
    @Expose
    private String uiDetails;
    /**
     * These are snake_case keys, so a reply that spells them "createdAt" and "updatedAt" leaves
     * both fields null.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

}
