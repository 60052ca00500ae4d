/*
 * Gson-mapped reply envelope holding a success flag, message text, a numeric code and one
 * MerchantOrder under the data key. Every field carries Expose, so it is still read and written
 * when Gson handles only exposed fields. The accessors copy values in and out without any checks.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    /**
     * When the key is missing, Gson leaves the Java default, so success reads as false and code
     * reads as 0.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("code")
    private int code;

    /**
     * Parsed as a single object rather than a list; it stays null when the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    private MerchantOrder data;

    public int getCode() {
        return code;
    }

    public MerchantOrder getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(MerchantOrder data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
