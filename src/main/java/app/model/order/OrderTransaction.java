/*
 * Gson model of one entry in the data list of ApiResponse, holding ids, status text with numeric
 * codes, an amount, a logo URL and timestamps. Each field pairs Expose with a SerializedName, so
 * snake_case JSON keys fill the camelCase fields. The accessors only read and write fields and do
 * no checking or conversion.
 */
package app.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTransaction {
    /**
     * Timestamps are kept as the received text; nothing here parses them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The JSON key is plain id, not order_id, so changing this SerializedName changes which key
     * fills orderId.
     */
    @Expose
    @SerializedName("id")
    private long orderId;

    @Expose
    @SerializedName("ecom_order_id")
    private long ecomOrderId;

    @Expose
    @SerializedName("log_text")
    private String logText;

    @Expose
    @SerializedName("logo_url")
    private String logoUrl;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Numeric partner of the status text. A missing key leaves 0, which cannot be told apart from
     * an explicit 0.
     */
    @Expose
    @SerializedName("status_code")
    private int statusCode;

    /**
     * Store-side status pair, mapped separately from status and status_code, so the two pairs can
     * differ.
     */
    @Expose
    @SerializedName("store_order_status")
    private String storeOrderStatus;

    @Expose
    @SerializedName("store_order_status_code")
    private int storeOrderStatusCode;

    /**
     * Held as a binary double, so decimal amounts may not be exact; a missing key yields 0.0.
     */
    @Expose
    @SerializedName("transaction_amount")
    private double transactionAmount;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public long getEcomOrderId() {
        return ecomOrderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getLogText() {
        return logText;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStoreOrderStatus() {
        return storeOrderStatus;
    }

    public int getStoreOrderStatusCode() {
        return storeOrderStatusCode;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEcomOrderId(long ecomOrderId) {
        this.ecomOrderId = ecomOrderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setLogText(String logText) {
        this.logText = logText;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStoreOrderStatus(String storeOrderStatus) {
        this.storeOrderStatus = storeOrderStatus;
    }

    public void setStoreOrderStatusCode(int storeOrderStatusCode) {
        this.storeOrderStatusCode = storeOrderStatusCode;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
