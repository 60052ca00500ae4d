/*
 * Gson fills these four point values from a nested JSON object. Each is kept as text, so
 * arithmetic needs parsing first, and an absent key leaves its field null.
 */
package app.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointSummary {

    /**
     * Parse before comparing, because as text "10" sorts before "9".
     */
    @Expose
    @SerializedName("effective_points")
    private String effectivePoints;
    /**
     * Separate from Customer's top-level blocked_points and expiring_points: Gson fills each from
     * its own key, and nothing keeps them equal.
     */
    @Expose
    @SerializedName("blocked_points")
    private String blockedPoints;
    @Expose
    @SerializedName("expiring_points")
    private String expiringPoints;
    @Expose
    @SerializedName("grant_points")
    private String grantPoints;

    public String getBlockedPoints() {
        return blockedPoints;
    }

    public String getEffectivePoints() {
        return effectivePoints;
    }

    public String getExpiringPoints() {
        return expiringPoints;
    }

    public String getGrantPoints() {
        return grantPoints;
    }

    public void setBlockedPoints(String blockedPoints) {
        this.blockedPoints = blockedPoints;
    }

    public void setEffectivePoints(String effectivePoints) {
        this.effectivePoints = effectivePoints;
    }

    public void setExpiringPoints(String expiringPoints) {
        this.expiringPoints = expiringPoints;
    }

    public void setGrantPoints(String grantPoints) {
        this.grantPoints = grantPoints;
    }

}
