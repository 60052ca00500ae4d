package coupon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of a load / coupon purchase: who buys, through which channel, and what.
 */
public class CouponRequest implements Serializable {
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("channel")
    private final String channel;
    @SerializedName("load")
    private final LoadDetails load;

    public CouponRequest(String userId, String channel, LoadDetails load) {
        this.userId = userId;
        this.channel = channel;
        this.load = load;
    }
}
