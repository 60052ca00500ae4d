/*
 * Holds the list section of a response as Gson maps it: an item list plus two numeric totals. The
 * totals are primitives, so absent keys read as 0.
 */
package app.orders;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("total_liability")
    private double totalLiability;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("total_count")
    private int totalCount;

    /**
     * Bound to the JSON key data, so the items sit at data.data inside the ApiResponse envelope
     * even though the Java name is items.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private List<PaymentOrder> items;

    public List<PaymentOrder> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalLiability() {
        return totalLiability;
    }

    public void setItems(List<PaymentOrder> items) {
        this.items = items;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalLiability(double totalLiability) {
        this.totalLiability = totalLiability;
    }

}
