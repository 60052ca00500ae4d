package app.penalty;

import com.google.gson.annotations.SerializedName;

/**
 * Penalized orders: {success, message, data: {data: [PenaltyOrder], total_penalty}}.
 */
public class PenaltyResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private PenaltySummary data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public PenaltySummary getData() {
        return data;
    }
}
