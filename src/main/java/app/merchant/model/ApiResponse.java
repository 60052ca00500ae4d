/*
 * Gson model of a response envelope: success flag, numeric code, message, and MerchantAddress
 * records under data. Only getters exist, so values arrive through deserialization, and data stays
 * null if the key is missing.
 */
package app.merchant.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<MerchantAddress> data;

    public boolean isSuccess() { return success; }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<MerchantAddress> getData() { return data; }
}
