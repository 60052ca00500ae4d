package app.penalty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Acknowledges penalties: the e-commerce order ids shown to the user.
 */
public class PenaltyRequest {
    @SerializedName("ids")
    private final List<String> ids;

    public PenaltyRequest(List<String> ids) {
        this.ids = ids;
    }
}
