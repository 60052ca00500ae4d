/*
 * Gson model of a response envelope: a numeric code, a list of OrderTransaction entries under
 * data, a message, and a success flag. Each field is marked Expose, so it is also read when Gson
 * handles only exposed fields. Keys missing from the JSON leave the Java defaults of 0, null and
 * false.
 */
package app.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("data")
    private List<OrderTransaction> data;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<OrderTransaction> getData() {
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

    public void setData(List<OrderTransaction> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
