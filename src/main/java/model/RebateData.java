/*
 * Gson model for the payload nested in ApiResponse, holding a total rebate, a total count and a
 * list of TransactionRecord entries.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RebateData {
    @Expose
    @SerializedName("total_rebate")
    private double totalRebate;  // 返利总额
    /**
     * The field name can change freely, because the JSON key stays fixed as data through
     * SerializedName.
     */
    @Expose
    @SerializedName("data")
    private List<TransactionRecord> items;
    @Expose
    @SerializedName("total_count")
    private int totalCount;  // 总记录数

    public double getTotalRebate() {
        return totalRebate;
    }

    /**
     * Returns the list Gson built, or null when the key is absent; setItems stores the caller's
     * list without copying it.
     */
    public List<TransactionRecord> getItems() {
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalRebate(double totalRebate) {
        this.totalRebate = totalRebate;
    }

    public void setItems(List<TransactionRecord> items) {
        this.items = items;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
