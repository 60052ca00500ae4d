package app.model.order;

import com.google.gson.annotations.a_2;
import com.google.gson.annotations.c_2;

/**
 * Plain holder with no validation; setters store values as given, and unset numbers read 0 while
 * unset strings read null.
 */
public class OrderTransaction {
    /**
     * Timestamps stay raw strings; this class does no date parsing or ordering.
     */
    @a_2
    @c_2("created_at")
    private String createdAt;
    /**
     * Tagged with key id, not order_id, unlike ecomOrderId below.
     */
    @a_2
    @c_2("id")
    private long orderId;

    @a_2
    @c_2("ecom_order_id")
    private long ecomOrderId;

    @a_2
    @c_2("log_text")
    private String logText;

    @a_2
    @c_2("logo_url")
    private String logoUrl;

    /**
     * status and statusCode are set independently; nothing here keeps the text and the code
     * consistent.
     */
    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("status_code")
    private int statusCode;

    /**
     * The store status pair is separate from status and statusCode above.
     */
    @a_2
    @c_2("store_order_status")
    private String storeOrderStatus;

    @a_2
    @c_2("store_order_status_code")
    private int storeOrderStatusCode;

    /**
     * Held as a double, so amounts like 0.1 are not exact in binary.
     */
    @a_2
    @c_2("transaction_amount")
    private double transactionAmount;

    @a_2
    @c_2("type")
    private String type;

    @a_2
    @c_2("updated_at")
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
