/*
 * Holds one order row as Gson reads it from JSON, with each field bound to a snake_case key and
 * reached through plain getters and setters that do no checks. Dates and times stay as strings and
 * are never parsed here. Primitive fields default to 0 when their key is absent, while boxed ones
 * stay null. getSubTotal and getTotalAmount both return Double, but only getTotalAmount can yield
 * null.
 */
package app.orders;

import java.io.Serializable;

public class PaymentOrder implements Serializable {

    /**
     * Primitive long, so an order without an id key reads as 0 rather than null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private long id;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("type")
    private String type;

    /**
     * Bound to is_valid; read by both isValid and getValid, and written by both setValid and
     * setValid2.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_valid")
    private Boolean valid;

    /**
     * Kept as the raw string from JSON; no format is checked or parsed in this class, and the same
     * holds for startDate, inboundAt and deadLine.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("end_date")
    private String endDate;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("merchant_order_status")
    private String merchantOrderStatus;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("order_id")
    private String orderId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("order_last_status")
    private String orderLastStatus;

    /**
     * Plain int, so an absent key gives 0; this class gives no meaning to particular values.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("show_payment_option")
    private int showPaymentOption;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("start_date")
    private String startDate;

    /**
     * Primitive double although its getter returns Double, so getSubTotal autoboxes and never
     * returns null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sub_total")
    private double subTotal;

    /**
     * Boxed Double, so unlike subTotal it stays null when the key is missing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("total_amount")
    private Double totalAmount;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("merchant_name")
    private String merchantName;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("inbound_at")
    private String inboundAt;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("dead_line")
    private String deadLine;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("logo_url")
    private String logoUrl;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("color_code")
    private String colorCode;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("merchant_type")
    private String merchantType;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("sender_name")
    private String senderName;


    public String getColorCode() {
        return colorCode;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantOrderStatus(String merchantOrderStatus) {
        this.merchantOrderStatus = merchantOrderStatus;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderLastStatus(String orderLastStatus) {
        this.orderLastStatus = orderLastStatus;
    }

    public void setShowPaymentOption(int showPaymentOption) {
        this.showPaymentOption = showPaymentOption;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * Auto-unboxes into the primitive field, so a null argument throws NullPointerException; a
     * primitive argument such as 5.0 resolves to the double overload instead.
     */
    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantOrderStatus() {
        return merchantOrderStatus;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderLastStatus() {
        return orderLastStatus;
    }

    public int getShowPaymentOption() {
        return showPaymentOption;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Boxes the primitive field on every call; an absent sub_total comes back as 0.0.
     */
    public Double getSubTotal() {
        return subTotal;
    }

    /**
     * Returns null when total_amount was absent, so a caller that needs a number must check first.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the boxed field, so it can be null, and unboxing it in a condition then throws.
     */
    public Boolean isValid() {
        return valid;
    }


    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Same effect as setValid: both assign the one valid field.
     */
    public void setValid2(Boolean valid) {
        this.valid = valid;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInboundAt(String inboundAt) {
        this.inboundAt = inboundAt;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public String getInboundAt() {
        return inboundAt;
    }

    /**
     * Identical to isValid; either name reads the same field.
     */
    public Boolean getValid() {
        return valid;
    }

}
