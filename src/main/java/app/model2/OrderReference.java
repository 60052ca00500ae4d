/*
 * Minimal Gson body holding only an order id under the order_id key, set by the constructor and
 * replaceable through the setter.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderReference {

    @Expose
    @SerializedName("order_id")
    private String orderId;

    public OrderReference(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
