package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents an individual payment item.
 * <p>
 * Used in both {@code success} and {@code failed} lists of the batch result.
 * Contains fields such as order ID, amount, payment mode, reason and message.
 * </p>
 */
public class PaymentItem implements Serializable {

    @Expose
    @SerializedName ( "message" )
    private String message;

    /**
     * Order ids are strings here, matching the ids in OrderPaymentGroup.
     */
    @Expose
    @SerializedName ( "order_id" )
    private String orderId;

    @Expose
    @SerializedName ( "payment_mode" )
    private String paymentMode;

    @Expose
    @SerializedName ("reason")
    private String reason;

    /**
     * Parsed as a double, so amounts carry binary rounding. A missing key leaves 0.0, which looks
     * the same as a real zero amount.
     */
    @Expose
    @SerializedName ( "total_amount" )
    private double totalAmount;

    @Expose
    @SerializedName ( "id" )
    private Long id;

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
