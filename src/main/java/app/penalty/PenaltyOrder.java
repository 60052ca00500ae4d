/*
 * Gson-mapped record of a single penalty tied to an order, holding status strings, timestamps, an
 * amount and two flags, with a plain getter and setter per field. It implements Serializable so an
 * instance can be put into a Bundle or Intent extra, and every field is a String or a primitive,
 * so default Java serialization needs no extra handling. When a JSON key is missing, its field
 * keeps the Java default: null for strings, 0 for numbers and false for flags.
 */
package app.penalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PenaltyOrder implements Serializable {
    /**
     * Like every String field here, the value is kept exactly as sent, and nothing in this class
     * parses it into a date.
     */
    @Expose
    @SerializedName("action_type")
    private String actionType;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Numeric order id, kept separate from the string orderId. If the JSON number does not fit in
     * an int, Gson fails the whole parse.
     */
    @Expose
    @SerializedName("ecom_order_id")
    private int ecomOrderId;
    /**
     * The JSON key id is stored in recordId. Gson matches on the SerializedName value, so renaming
     * the Java field keeps parsing intact, while changing the annotation string breaks it.
     */
    @Expose
    @SerializedName("id")
    private int recordId;
    @Expose
    @SerializedName("issue_status")
    private String issueStatus;
    @Expose
    @SerializedName("logo_url")
    private String logoUrl;
    @Expose
    @SerializedName("merchant_order_status")
    private String merchantOrderStatus;
    /**
     * A string order id, separate from the numeric ecomOrderId; the two are never linked or
     * checked against each other here.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("order_issue_merchant_reported")
    private String issueMerchantReported;
    @Expose
    @SerializedName("order_merchant_last_updated")
    private String merchantLastUpdated;
    /**
     * Stored as a double, so an amount such as 0.1 is not exact, and adding several amounts can
     * show small rounding errors.
     */
    @Expose
    @SerializedName("penalty_amount")
    private double penaltyAmount;
    @Expose
    @SerializedName("penalty_applied_on")
    private String penaltyAppliedOn;
    @Expose
    @SerializedName("penalty_mode")
    private String penaltyMode;
    @Expose
    @SerializedName("penalty_status")
    private String penaltyStatus;
    /**
     * Read from is_penalty_applied. A JSON null or a missing key leaves it false, which looks the
     * same as an explicit false.
     */
    @Expose
    @SerializedName("is_penalty_applied")
    private boolean penaltyApplied;
    @Expose
    @SerializedName("responded_in_time")
    private boolean respondedInTime;
    @Expose
    @SerializedName("screen")
    private String screen;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;


    /**
     * Setters assign without checks, so null strings, negative amounts or any other value are
     * stored as given.
     */
    public void setIssueMerchantReported(String issueMerchantReported) {
        this.issueMerchantReported = issueMerchantReported;
    }

    public void setMerchantLastUpdated(String merchantLastUpdated) {
        this.merchantLastUpdated = merchantLastUpdated;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public void setPenaltyApplied(boolean penaltyApplied) {
        this.penaltyApplied = penaltyApplied;
    }

    public void setPenaltyAppliedOn(String penaltyAppliedOn) {
        this.penaltyAppliedOn = penaltyAppliedOn;
    }

    public void setPenaltyMode(String penaltyMode) {
        this.penaltyMode = penaltyMode;
    }

    public void setPenaltyStatus(String penaltyStatus) {
        this.penaltyStatus = penaltyStatus;
    }

    public void setRespondedInTime(boolean respondedInTime) {
        this.respondedInTime = respondedInTime;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getActionType() {
        return actionType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getEcomOrderId() {
        return ecomOrderId;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMerchantOrderStatus() {
        return merchantOrderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getIssueMerchantReported() {
        return issueMerchantReported;
    }

    public String getMerchantLastUpdated() {
        return merchantLastUpdated;
    }

    public double getPenaltyAmount() {
        return penaltyAmount;
    }

    public String getPenaltyAppliedOn() {
        return penaltyAppliedOn;
    }

    public String getPenaltyMode() {
        return penaltyMode;
    }

    public String getPenaltyStatus() {
        return penaltyStatus;
    }

    public String getScreen() {
        return screen;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isPenaltyApplied() {
        return penaltyApplied;
    }

    public boolean isRespondedInTime() {
        return respondedInTime;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEcomOrderId(int ecomOrderId) {
        this.ecomOrderId = ecomOrderId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMerchantOrderStatus(String merchantOrderStatus) {
        this.merchantOrderStatus = merchantOrderStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
