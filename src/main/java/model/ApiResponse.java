/*
 * Gson model for a response envelope holding a status code, a success flag, a message and a nested
 * RebateData. Every field carries Expose, so even a Gson set to exclude fields without Expose maps
 * all four, using the keys named in SerializedName.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @Expose
    @SerializedName("code")
    private int code;  // 状态码
    @Expose
    @SerializedName("data")
    private RebateData data;  // 嵌套的数据对象
    @Expose
    @SerializedName("message")
    private String message;  // 消息描述
    @Expose
    @SerializedName("success")
    private boolean success;  // 是否成功

    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {return code;}

    public void setData(RebateData data) {
        this.data = data;
    }
    /**
     * Returns null when the JSON has no data key or its value is null.
     */
    public  RebateData getData() {
        return data;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
    public boolean isSuccess() {
        return success;
    }
}
