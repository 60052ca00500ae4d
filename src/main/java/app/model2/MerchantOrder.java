/*
 * Gson-mapped record of one merchant order as the server sends it: status codes and labels,
 * amounts, party and merchant names, delivery dates, OTP and rebate flags, and several
 * identifiers. Each field has Expose and an explicit SerializedName, so Java field names can
 * differ from the JSON keys without changing the wire format. The getters and setters only store
 * and return values, with no validation, parsing or derived results. Keys absent from the JSON
 * leave their fields at the Java default: 0, 0.0, false or null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantOrder {

    /**
     * Stays 0 when store_order_status_code is absent, because Gson leaves primitive fields at
     * their default value.
     */
    @Expose
    @SerializedName("store_order_status_code")
    private int storeOrderStatusCode;

    @Expose
    @SerializedName("screen")
    private String screen;

    /**
     * The field itself is named isValid, so its accessors are isValid() and setValid(), and the
     * setter can assign it without using this.
     */
    @Expose
    @SerializedName("is_valid")
    private boolean isValid;

    /**
     * Money values are doubles, so arithmetic on them can show binary rounding, for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    @Expose
    @SerializedName("sub_total")
    private double subTotal;

    @Expose
    @SerializedName("discount")
    private double discount;

    /**
     * Stored exactly as received; nothing here ties it to subTotal, discount or shippingFee.
     */
    @Expose
    @SerializedName("total_amount")
    private double totalAmount;

    @Expose
    @SerializedName("shipping_fee")
    private double shippingFee;

    @Expose
    @SerializedName("package_liability")
    private double packageLiability;

    @Expose
    @SerializedName("sender_name")
    private String senderName;

    @Expose
    @SerializedName("show_payment_option")
    private boolean showPaymentOption;

    /**
     * Held as a long, so values above the int maximum of 2,147,483,647 still parse.
     */
    @Expose
    @SerializedName("last_updated_time_stamp_sec")
    private long lastUpdatedTimeStampSec;

    /**
     * Dates and times in this class stay as raw JSON text; no format is checked here, so callers
     * must parse them themselves.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("order_last_status")
    private String orderLastStatus;

    @Expose
    @SerializedName("order_last_status_code")
    private int orderLastStatusCode;

    @Expose
    @SerializedName("store_order_status")
    private String storeOrderStatus;

    @Expose
    @SerializedName("merchant_type")
    private String merchantType;

    @Expose
    @SerializedName("merchant_name")
    private String merchantName;

    @Expose
    @SerializedName("simple_name")
    private String simpleName;

    @Expose
    @SerializedName("ordered_at")
    private String orderedAt;

    @Expose
    @SerializedName("delivery_start_date")
    private String deliveryStartDate;

    @Expose
    @SerializedName("delivery_end_date")
    private String deliveryEndDate;

    @Expose
    @SerializedName("delivered_date")
    private String deliveredDate;

    /**
     * The JSON key is_otp_required maps to a field without the is prefix, which gives the accessor
     * names isOtpRequired() and setOtpRequired().
     */
    @Expose
    @SerializedName("is_otp_required")
    private boolean otpRequired;

    /**
     * Kept as text rather than a number.
     */
    @Expose
    @SerializedName("end_person_otp")
    private String endPersonOtp;

    /**
     * The top-level JSON key id is stored as itemId, so getItemId and setItemId are the accessors
     * for that key.
     */
    @Expose
    @SerializedName("id")
    private int itemId;

    @Expose
    @SerializedName("merchant_offer_id")
    private int merchantOfferId;

    @Expose
    @SerializedName("color_code")
    private String colorCode;

    /**
     * Like is_otp_required, the JSON is_ prefix is dropped from the field name, giving
     * isRebateGiven() and setRebateGiven().
     */
    @Expose
    @SerializedName("is_rebate_given")
    private boolean rebateGiven;

    @Expose
    @SerializedName("logo_url")
    private String logoUrl;

    @Expose
    @SerializedName("account_merchant_id")
    private int accountMerchantId;

    @Expose
    @SerializedName("merchant_id")
    private int merchantId;

    /**
     * Read as a String, while the numeric identifiers in this class are int; OrderReference
     * carries the same order_id key, also as a String.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("merchant_confirmed")
    private boolean merchantConfirmed;

    /**
     * Read as an int, so a JSON string here must hold a number or parsing fails with a syntax
     * error.
     */
    @Expose
    @SerializedName("merchant_request_reference_id")
    private int merchantRequestReferenceId;

    public int getAccountMerchantId() {
        return accountMerchantId;
    }

    public void setAccountMerchantId(int accountMerchantId) {
        this.accountMerchantId = accountMerchantId;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Returns false when the JSON omitted is_otp_required.
     */
    public boolean isOtpRequired() {
        return otpRequired;
    }

    public void setOtpRequired(boolean otpRequired) {
        this.otpRequired = otpRequired;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * No null check; under Gson's default settings a null orderId is left out of the serialized
     * JSON instead of being written as null.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setOrderLastStatus(String orderLastStatus) {
        this.orderLastStatus = orderLastStatus;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public void setOrderLastStatusCode(int orderLastStatusCode) {
        this.orderLastStatusCode = orderLastStatusCode;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public void setOrderedAt(String orderedAt) {
        this.orderedAt = orderedAt;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public void setPackageLiability(double packageLiability) {
        this.packageLiability = packageLiability;
    }

    public boolean isRebateGiven() {
        return rebateGiven;
    }

    public void setRebateGiven(boolean rebateGiven) {
        this.rebateGiven = rebateGiven;
    }

    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setEndPersonOtp(String endPersonOtp) {
        this.endPersonOtp = endPersonOtp;
    }

    public int getItemId() {
        return itemId;
    }

    public String getOrderLastStatus() {
        return orderLastStatus;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setMerchantOfferId(int merchantOfferId) {
        this.merchantOfferId = merchantOfferId;
    }

    public int getOrderLastStatusCode() {
        return orderLastStatusCode;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getStoreOrderStatus() {
        return storeOrderStatus;
    }

    public String getOrderedAt() {
        return orderedAt;
    }

    public String getScreen() {
        return screen;
    }

    public void setShowPaymentOption(boolean showPaymentOption) {
        this.showPaymentOption = showPaymentOption;
    }

    public double getPackageLiability() {
        return packageLiability;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public boolean isShowPaymentOption() {
        return showPaymentOption;
    }

    public void setMerchantConfirmed(boolean merchantConfirmed) {
        this.merchantConfirmed = merchantConfirmed;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Writes the field behind the is_valid key.
     */
    public void setValid(boolean valid) {
        isValid = valid;
    }

    public int getMerchantRequestReferenceId() {
        return merchantRequestReferenceId;
    }

    public boolean isMerchantConfirmed() {
        return merchantConfirmed;
    }

    public void setStoreOrderStatus(String storeOrderStatus) {
        this.storeOrderStatus = storeOrderStatus;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getMerchantOfferId() {
        return merchantOfferId;
    }

    public void setStoreOrderStatusCode(int storeOrderStatusCode) {
        this.storeOrderStatusCode = storeOrderStatusCode;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getStoreOrderStatusCode() {
        return storeOrderStatusCode;
    }

    /**
     * Returns the stored value as it is, with no unit conversion.
     */
    public long getLastUpdatedTimeStampSec() {
        return lastUpdatedTimeStampSec;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setLastUpdatedTimeStampSec(long lastUpdatedTimeStampSec) {
        this.lastUpdatedTimeStampSec = lastUpdatedTimeStampSec;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Null if the JSON had no order_id key.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public double getDiscount() {
        return discount;
    }

    public void setMerchantRequestReferenceId(int merchantRequestReferenceId) {
        this.merchantRequestReferenceId = merchantRequestReferenceId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Returns the stored amount and does not recompute it from the other money fields.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public String getEndPersonOtp() {
        return endPersonOtp;
    }

    public String getSimpleName() {
        return simpleName;
    }
}
