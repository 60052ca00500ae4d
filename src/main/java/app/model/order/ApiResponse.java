package app.model.order;

import com.google.gson.annotations.a_2;
import com.google.gson.annotations.c_2;

import java.util.List;

/**
 * Wrapper whose data list holds the transactions; nothing here checks success before data is read.
 */
public class ApiResponse {
    @a_2
    @c_2("code")
    private int code;

    /**
     * data is null when never set, not an empty list.
     */
    @a_2
    @c_2("data")
    private List<OrderTransaction> data;

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("success")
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
