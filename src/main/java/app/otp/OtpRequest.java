/*
 * Gson model of a request body holding an OTP and an order id, set through the constructor or
 * setters and written under the otp and order_id keys.
 */
package app.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("order_id")
    @Expose
    private String orderId;

    public OtpRequest(String otp, String orderId){
        this.otp = otp;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
