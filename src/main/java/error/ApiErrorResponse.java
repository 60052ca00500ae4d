package error;

import com.google.gson.annotations.SerializedName;

import payment.OrderStatus;

/**
 * Status lookup answer (also read as an error body): {success, code, message, data: {status, rewards}}.
 */
public class ApiErrorResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private OrderStatus data;

    public boolean isSuccess() {
        return success;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderStatus getData() {
        return data;
    }
}
