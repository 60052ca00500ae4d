/*
 * Holds a city and district pair and joins them into one display string.
 */
package app.model;

import java.io.Serializable;

public class Location implements Serializable {
    private String city;
    private String district;

    public Location(String city, String district) {
        this.city = city;
        this.district = district;
    }

    /**
     * Joins the two parts with a comma and a space, so city A and district B give "A, B"; a null
     * part prints as null.
     */
    public String getDisplayText() {
        return getCity() + ", " + getDistrict();
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
