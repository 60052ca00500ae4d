/*
 * Gson model of one merchant address, mapped from snake_case JSON keys through SerializedName;
 * only getters exist, so Gson fills the private fields.
 */
package app.merchant.model;

import com.google.gson.annotations.SerializedName;

public class MerchantAddress {
    /**
     * Missing numeric keys leave Java defaults, so id and merchantId read 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("merchant_id")
    private int merchantId;
    @SerializedName("city")
    private String city;
    @SerializedName("province")
    private String province;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("barangay")
    private String barangay;
    /**
     * JSON key is_enabled maps to enabled and must be a JSON boolean.
     */
    @SerializedName("is_enabled")
    private boolean enabled;
    /**
     * Parsed as a double; a missing key yields 0.0.
     */
    @SerializedName("delivery_charge")
    private double deliveryCharge;
    /**
     * Timestamps stay raw strings and are never parsed here.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    // Getters
    public int getId() { return id; }
    public int getMerchantId() { return merchantId; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
    public String getZipCode() { return zipCode; }
    public String getBarangay() { return barangay; }
    public boolean isEnabled() { return enabled; }
    public double getDeliveryCharge() { return deliveryCharge; }
    public String getCreatedAt() { return createdAt; }
    public String getUpdatedAt() { return updatedAt; }
}
