/*
 * Gson model for one activity-log entry, with each JSON key mapped to a field through
 * @SerializedName. Every field, including amounts, timestamps and yes/no flags, is typed String,
 * so the class does no parsing or validation and callers must convert values themselves. @Expose
 * marks every field, which matters only when the Gson instance is built to exclude fields that
 * lack it. Implementing Serializable lets whole entries be written through Java serialization.
 * Keys absent from the JSON leave their field null.
 */
package model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityLog implements Serializable {
    @Expose
    @SerializedName("account_id")
    private String accountId;

    @Expose
    @SerializedName("action_id")
    private String actionId;

    @Expose
    @SerializedName("action_type")
    private String actionType;

    @Expose
    @SerializedName("added_by")
    private String addedBy;

    @Expose
    @SerializedName("added_merchant_id")
    private String addedMerchantId;

    @Expose
    @SerializedName("coinsph_payment_request_id")
    private String coinsphPaymentRequestId;

    /**
     * Kept as the raw timestamp text. No format is parsed or enforced here, so callers decide how
     * to interpret it.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * The amount is kept as text, so arithmetic needs a parse first. For example, "12.50" must go
     * through a numeric conversion, and a null or empty value would fail there.
     */
    @Expose
    @SerializedName("credit")
    private String credit;

    /**
     * Uses the same text form as credit. A missing key leaves this null rather than zero, so sums
     * must guard against it.
     */
    @Expose
    @SerializedName("debit")
    private String debit;

    /**
     * Stored as received and never compared with the current time anywhere in this class.
     */
    @Expose
    @SerializedName("expiring_time")
    private String expiringTime;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * This flag is kept as a String, so its meaning is whatever text arrives. Checks must compare
     * the text explicitly and handle null, rather than treat it as a boolean.
     */
    @Expose
    @SerializedName("is_blocked")
    private String isBlocked;

    /**
     * Like isBlocked, this is a text flag, and nothing in this class ties it to expiringTime.
     */
    @Expose
    @SerializedName("is_expiring")
    private String isExpiring;

    @Expose
    @SerializedName("is_grant")
    private String isGrant;

    @Expose
    @SerializedName("loan_id")
    private String loanId;

    @Expose
    @SerializedName("logged_in_user_id")
    private String loggedInUserId;

    @Expose
    @SerializedName("merchant_order_id")
    private String merchantOrderId;

    @Expose
    @SerializedName("modified_by")
    private String modifiedBy;

    @Expose
    @SerializedName("modified_note")
    private String modifiedNote;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    /**
     * The key keeps the spelling "loyality" and must match the JSON exactly. Correcting it in the
     * annotation would stop the value from loading.
     */
    @Expose
    @SerializedName("ref_loyality_point_id")
    private String refLoyalityPointId;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("store_refer_id")
    private String storeReferId;

    @Expose
    @SerializedName("tag_id")
    private String tagId;

    @Expose
    @SerializedName("telco_transaction_id")
    private String telcoTransactionId;

    @Expose
    @SerializedName("ticket_id")
    private String ticketId;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The three ui_ fields hold display text exactly as sent, and no structure is parsed from them
     * here.
     */
    @Expose
    @SerializedName("ui_details")
    private String uiDetails;

    @Expose
    @SerializedName("ui_grouping")
    private String uiGrouping;

    @Expose
    @SerializedName("ui_header")
    private String uiHeader;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;



    /**
     * Accessors return fields unchanged and may return null. Setters assign without checks, so a
     * value set here is what Gson would write back out.
     */
    public String getType() {
        return type;
    }

    public String getUiDetails() {
        return uiDetails;
    }

    public String getUiGrouping() {
        return uiGrouping;
    }

    public String getUiHeader() {
        return uiHeader;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Every field has a setter, so code can build or patch an entry by hand before serializing it.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setAddedMerchantId(String addedMerchantId) {
        this.addedMerchantId = addedMerchantId;
    }

    public void setCoinsphPaymentRequestId(String coinsphPaymentRequestId) {
        this.coinsphPaymentRequestId = coinsphPaymentRequestId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setExpiringTime(String expiringTime) {
        this.expiringTime = expiringTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBlocked(String isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsExpiring(String isExpiring) {
        this.isExpiring = isExpiring;
    }

    public void setIsGrant(String isGrant) {
        this.isGrant = isGrant;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setLoggedInUserId(String loggedInUserId) {
        this.loggedInUserId = loggedInUserId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedNote(String modifiedNote) {
        this.modifiedNote = modifiedNote;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRefLoyalityPointId(String refLoyalityPointId) {
        this.refLoyalityPointId = refLoyalityPointId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getActionId() {
        return actionId;
    }

    public void setStoreReferId(String storeReferId) {
        this.storeReferId = storeReferId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setTelcoTransactionId(String telcoTransactionId) {
        this.telcoTransactionId = telcoTransactionId;
    }

    public String getAddedMerchantId() {
        return addedMerchantId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getCoinsphPaymentRequestId() {
        return coinsphPaymentRequestId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setUiDetails(String uiDetails) {
        this.uiDetails = uiDetails;
    }

    public String getCredit() {
        return credit;
    }

    public void setUiGrouping(String uiGrouping) {
        this.uiGrouping = uiGrouping;
    }

    public String getDebit() {
        return debit;
    }

    public void setUiHeader(String uiHeader) {
        this.uiHeader = uiHeader;
    }

    public String getExpiringTime() {
        return expiringTime;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    /**
     * May be null when the key was missing, so compare against a constant to avoid a
     * NullPointerException.
     */
    public String getIsBlocked() {
        return isBlocked;
    }

    public String getIsExpiring() {
        return isExpiring;
    }

    public String getIsGrant() {
        return isGrant;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoggedInUserId() {
        return loggedInUserId;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedNote() {
        return modifiedNote;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRefLoyalityPointId() {
        return refLoyalityPointId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStoreReferId() {
        return storeReferId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTelcoTransactionId() {
        return telcoTransactionId;
    }

    public String getTicketId() {
        return ticketId;
    }

}
