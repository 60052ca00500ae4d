/*
 * Gson envelope for a response, holding a success flag, a message and a PagedResult under "data".
 * Each field stays null when its key is absent.
 */
package model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @Expose
    @SerializedName("data")
    private PagedResult data;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is a boxed Boolean, so a missing "success" key yields null rather than false, and
     * unboxing it directly would throw.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;

    public PagedResult getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(PagedResult data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
