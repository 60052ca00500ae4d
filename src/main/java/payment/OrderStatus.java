package payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Status of a courier order and the rewards it earned.
 */
public class OrderStatus implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("rewards")
    private Double rewards;

    public String getStatus() {
        return status;
    }

    public Double getRewards() {
        return rewards;
    }
}
