/*
 * Same envelope as ApiResponse, except that data is bound to a ResponseData object. Gson matches
 * fields by key, not by order, so the different field order changes nothing. Absent keys leave
 * fields null, and the setters only overwrite the stored value.
 */
package network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import data.ResponseData;

public class ApiResponseWrapper {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private ResponseData data;
    @Expose
    @SerializedName("code")
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public ResponseData getData() {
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

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
