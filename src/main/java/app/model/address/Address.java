/*
 * Gson model for an address with five exposed string fields; each JSON key comes from
 * @SerializedName and not from the Java field name, and @Expose lets Gson include the fields when
 * it is set to require that annotation.
 */
package app.model.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @Expose
    @SerializedName("merchant_id")
    private String barangay;
    @Expose
    @SerializedName("province")
    private String province;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("barangay")
    private String zipCode;
    @Expose
    @SerializedName("zip_code")
    private String zipCode2;

    /**
     * Parameters are assigned to the fields of the same name, so callers must order arguments by
     * field name, not by JSON key.
     */
    public Address(String barangay, String province, String city, String zipCode, String zipCode2) {
        this.barangay = barangay;
        this.province = province;
        this.city = city;
        this.zipCode = zipCode;
        this.zipCode2 = zipCode2;
    }

    /**
     * Accessors follow JSON keys rather than field names: get/setBarangay use the field keyed
     * barangay, get/setMerchantId the one keyed merchant_id, and get/setZipCode the one keyed
     * zip_code.
     */
    public String getBarangay() {
        return this.zipCode;
    }

    public String getCity() {
        return this.city;
    }

    public String getMerchantId() {
        return this.barangay;
    }

    public String getProvince() {
        return this.province;
    }

    public String getZipCode() {
        return this.zipCode2;
    }

    public void setBarangay(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMerchantId(String barangay) {
        this.barangay = barangay;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZipCode(String zipCode2) {
        this.zipCode2 = zipCode2;
    }
}
