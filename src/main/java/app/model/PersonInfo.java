/*
 * Holds a person's contact and identity details as public string fields that also have setters and
 * getters, and derives two display strings from them. getMobileNumber normalizes the stored phone,
 * and getAddress joins city, district and that normalized number.
 */
package app.model;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    public String postalCode;
    public String street;
    public String name;
    public String phone;
    public String birthDate;
    public String idNumber;
    public String city;
    public String district;
    public String nickname;
    public String email;

    /**
     * Parameters follow a different order from the field declarations (name, city, district,
     * phone, idNumber, postalCode, email, street, birthDate, nickname), so check positions when
     * calling, since every argument is a String.
     */
    public PersonInfo(String name, String city, String district, String phone, String idNumber, String postalCode, String email, String street, String birthDate, String nickname) {
        this.name = name;
        this.city = city;
        this.district = district;
        this.phone = phone;
        this.idNumber = idNumber;
        this.postalCode = postalCode;
        this.email = email;
        this.street = street;
        this.birthDate = birthDate;
        this.nickname = nickname;
    }


    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }





    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Uses city, district and the mobile number but not street or postalCode; for example, city A,
     * district B and phone 123-456 give "A, B, 09123456". A null phone makes this throw, just as
     * getMobileNumber does.
     */
    public String getAddress() {
        return getCity() + ", " + getDistrict() + ", " + getMobileNumber();
    }

    public String getStreet() {
        return street;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getCity() {
        return city;
    }

    /**
     * Removes every hyphen and prefixes "09", so phone "12-345-678" becomes "0912345678". A null
     * phone throws NullPointerException, and the prefix is added even if the stored value already
     * starts with it.
     */
    public String getMobileNumber() {
        return "09" + phone.replace("-", "");
    }

    public String getDistrict() {
        return district;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
