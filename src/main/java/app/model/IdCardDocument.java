/*
 * Holds the two sides of an ID card, the holder's name, a signature and a verified flag that is
 * recomputed whenever either side is set. The annotations map frontId, backId and signature to the
 * JSON keys frontID, backID and signature; holderName and verified have no @Expose, so a Gson
 * built to require it leaves them out.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdCardDocument implements Serializable {
    @Expose
    @SerializedName("frontID")
    private String frontId;
    @Expose
    @SerializedName("backID")
    private String backId;
    private String holderName;
    @Expose
    @SerializedName("signature")
    private String signature;

    /**
     * The two side setters are the only code here that recompute this flag; setVerified can
     * overwrite it directly, and a Gson parse, which writes fields by reflection, leaves it as it
     * was.
     */
    private boolean verified;

    // Verified once both sides of the card are present.
    private void updateVerified(){
        setVerified(frontId != null &&
                backId != null &&
                !frontId.isEmpty() &&
                !backId.isEmpty());
    }

    public String getBackId() {
        return backId;
    }

    public String getFrontId() {
        return frontId;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setBackId(String backId) {
        this.backId = backId;
        updateVerified();
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
        updateVerified();
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
