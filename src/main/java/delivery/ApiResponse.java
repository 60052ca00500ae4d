/*
 * Gson model of a JSON reply, with each field filled from the key named in its SerializedName.
 */
package delivery;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Gson leaves this null when the reply has no data key.
     */
    @SerializedName("data")
    private DeliveryCharges data;

    public int getCode() {
        return this.code;
    }

    public DeliveryCharges getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.success;
    }
}
