/*
 * Gson model for a response envelope: success, code, message and data bind to the JSON keys of the
 * same names, and data is parsed as an ExpectedBillingDate object. A missing key leaves its boxed
 * field null, so unboxing getSuccess or getCode in a condition can throw NullPointerException.
 */
package network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private ExpectedBillingDate data;

    public Integer getCode() {
        return code;
    }

    public ExpectedBillingDate getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(ExpectedBillingDate data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
