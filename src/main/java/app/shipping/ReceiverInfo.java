/*
 * Immutable Gson model for the receiving party: nine final strings set once in the constructor and
 * serialized under snake_case keys such as email_id and phone_number, with one getter for each and
 * no setters.
 */
package app.shipping;

import com.google.gson.annotations.SerializedName;

public class ReceiverInfo {

    @SerializedName("email_id")
    private final String emailId;
    @SerializedName("address")
    private final String address;
    @SerializedName("province")
    private final String province;
    @SerializedName("city")
    private final String city;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("barangay")
    private final String barangay;
    @SerializedName("zip_code")
    private final String zipCode;

    /**
     * Parameters are assigned strictly by position, and ParcelOrder fills them in order from the
     * receiver PersonInfo getters, so reordering the parameters here or the arguments there
     * changes which JSON key carries each value. No null or format checks are made.
     */
    public ReceiverInfo(String emailId, String address, String province, String city, String lastName, String phoneNumber, String firstName, String barangay, String zipCode) {
        this.emailId = emailId;
        this.address = address;
        this.province = province;
        this.city = city;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.firstName = firstName;
        this.barangay = barangay;
        this.zipCode = zipCode;
    }

    /**
     * Getters return the stored strings as given, and any of them may be null, because the
     * constructor accepts nulls.
     */
    public String getAddress() {
        return address;
    }

    public String getBarangay() {
        return barangay;
    }

    public String getCity() {
        return city;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getZipCode() {
        return zipCode;
    }
}
