/*
 * Gson model for a reply envelope with a numeric code, a success flag, a message and a list of
 * strings read from the JSON key data. @Expose marks each field for Gson setups that serialize
 * only exposed fields.
 */
package app.penalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

    @Expose
    @SerializedName("code")
    private int code;

    /**
     * Stays null when the JSON has no data key, because Gson leaves absent fields unset.
     */
    @Expose
    @SerializedName("data")
    private List<String> items;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<String> getItems() {
        return items;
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

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
