/*
 * Gson model holding the delivery_charges number, which stays 0.0 if that key is absent.
 */
package delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveryCharges {
    @SerializedName("delivery_charges")
    private double deliveryCharges;

    public double getDeliveryCharges() {
        return this.deliveryCharges;
    }
}
