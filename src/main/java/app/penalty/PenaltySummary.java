/*
 * Gson model that pairs the list of PenaltyOrder records under the JSON key data with a
 * total_penalty figure. The total is taken from the JSON as given and is not summed from the list
 * here.
 */
package app.penalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PenaltySummary {
    @Expose
    @SerializedName("data")
    private List<PenaltyOrder> penaltyOrders;

    @Expose
    @SerializedName("total_penalty")
    private double totalPenalty;

    public List<PenaltyOrder> getPenaltyOrders() {
        return penaltyOrders;
    }

    public double getTotalPenalty() {
        return totalPenalty;
    }

    public void setPenaltyOrders(List<PenaltyOrder> penaltyOrders) {
        this.penaltyOrders = penaltyOrders;
    }

    public void setTotalPenalty(double totalPenalty) {
        this.totalPenalty = totalPenalty;
    }
}
