package com.zalderex.db;

import java.io.Serializable;

/**
 * A payment option row: key (first name), title (last name), icon (age, a drawable id),
 * description (country) and selection (verified).
 */
public class UserProfile implements Serializable {
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String phone;
    private final int age;
    private final int gender;
    private final String city;
    private final String country;
    private boolean verified;
    private final boolean active;

    public UserProfile(String firstName, String lastName, String email, String phone, int age, int gender,
                       String city, String country, boolean verified, boolean active) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.age = age;
        this.gender = gender;
        this.city = city;
        this.country = country;
        this.verified = verified;
        this.active = active;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getAge() {
        return age;
    }

    public String getCountry() {
        return country;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
