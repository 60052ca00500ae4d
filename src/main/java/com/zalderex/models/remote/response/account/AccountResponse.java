package com.zalderex.models.remote.response.account;

import com.google.gson.annotations.SerializedName;

/**
 * Account of a verified store: {token, account_id, store_name, name, phone_number, address, telco_status}.
 */
public class AccountResponse {
    @SerializedName("token")
    private String token;
    @SerializedName("account_id")
    private String accountId;
    @SerializedName("store_name")
    private String storeName;
    @SerializedName("name")
    private String userName;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("address")
    private String address;
    @SerializedName("telco_status")
    private String telcoStatus;

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getTelcoStatus() {
        return telcoStatus;
    }
}
