package payment;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a courier order: {success, code, message, data: {status, rewards}}.
 */
public class PaymentResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private OrderStatus data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderStatus getData() {
        return data;
    }
}
