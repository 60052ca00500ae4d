/*
 * Gson model for one transaction entry in RebateData's list, with one field per JSON key named in
 * SerializedName and a plain getter and setter for each. Every field carries Expose, so a Gson
 * built to require it still maps them all. When a key is missing, numeric and boolean fields keep
 * 0 or false and string fields stay null. No field is validated or converted, so amounts and
 * timestamps stay exactly as Gson parsed them.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRecord {
    /**
     * Because this is an int, an id outside the int range makes Gson fail to parse the record
     * instead of truncating it.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("service_res_id")
    private String serviceResId;  // 服务资源ID

    @Expose
    @SerializedName("status")
    private String status;  // 状态

    /**
     * Parsed as a double, so decimal amounts carry binary floating-point rounding; 0.1, for
     * example, is not stored exactly.
     */
    @Expose
    @SerializedName("transaction_amount")
    private double transactionAmount;

    @Expose
    @SerializedName("transaction_order_id")
    private String transactionOrderId;

    @Expose
    @SerializedName("type")
    private String type;  // 交易类型

    /**
     * Holds the raw string from the JSON, since no date parsing happens in this class.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("is_completed")
    private boolean isCompleted;

    @Expose
    @SerializedName("color_code")
    private String colorCode;  // 颜色代码

    /**
     * Treated the same way as updatedAt, as a raw string.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;  // 创建时间

    @Expose
    @SerializedName("sender_name")
    private String senderName;  // 发件人名称

    /**
     * Unlike orderId and transactionOrderId, which are strings, this order id is an int, so a
     * non-numeric JSON value fails parsing.
     */
    @Expose
    @SerializedName("ecom_order_id")
    private int ecomOrderId;  // 电子商务订单ID

    @Expose
    @SerializedName("logo_url")
    private String logoUrl;  // Logo图片URL

    @Expose
    @SerializedName("merchant_type")
    private String merchantType;  // 商家类型

    /**
     * Kept as a string, so any text in the JSON passes through unchanged.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("service_name")
    private String serviceName;  // 服务名称

    public void setServiceResId(String serviceResId) {
        this.serviceResId = serviceResId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionOrderId(String transactionOrderId) {
        this.transactionOrderId = transactionOrderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    // Getters
    public String getColorCode() {
        return colorCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getEcomOrderId() {
        return ecomOrderId;
    }

    public int getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getServiceName() {
        return serviceName;
    }
    public String getServiceResId() {
        return serviceResId;
    }

    public String getStatus() {
        return status;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionOrderId() {
        return transactionOrderId;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isCompleted() {
        return isCompleted;
    }
    // Setters
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * The field isCompleted has the getter isCompleted but the setter setIsCompleted, so bean
     * tools that expect setCompleted will not find it.
     */
    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setEcomOrderId(int ecomOrderId) {
        this.ecomOrderId = ecomOrderId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
