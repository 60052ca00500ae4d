/*
 * Mutable Gson model grouping order ids under a name and payment mode. Expose marks all three
 * fields for serialization when Gson requires it, and SerializedName maps them to name, order_id
 * and payment_mode.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderPaymentGroup {

    @Expose
    @SerializedName ( "name" )
    private String name;

    /**
     * The order_id key holds a JSON array of strings.
     */
    @Expose
    @SerializedName ( "order_id" )
    private ArrayList< String > orderIds;

    @Expose
    @SerializedName ( "payment_mode" )
    private String paymentMode;

    /**
     * Argument order is ids, then name, then payment mode.
     */
    public OrderPaymentGroup(ArrayList< String > orderIds, String name, String paymentMode) {
        this.orderIds = orderIds;
        this.name = name;
        this.paymentMode = paymentMode;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so caller edits change this object.
     */
    public ArrayList < String > getOrderIds() {
        return orderIds;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderIds(ArrayList < String > orderIds) {
        this.orderIds = orderIds;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * No-argument constructor leaves every field null.
     */
    public OrderPaymentGroup() {}
}
