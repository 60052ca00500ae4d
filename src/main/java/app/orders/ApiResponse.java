/*
 * Holds a JSON response envelope that Gson fills from the keys code, data, message and success,
 * with data nesting an OrderList. Every field is a reference type, so a key missing from the JSON
 * leaves its field null.
 */
package app.orders;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("code")
    private Integer code;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private OrderList data = null;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    private String message;

    /**
     * Boxed, so a caller that unboxes getSuccess() throws NullPointerException when the key was
     * absent.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("success")
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public OrderList getData() {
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

    public void setData(OrderList data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
