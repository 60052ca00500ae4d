package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the batch result of payment processing.
 * <p>
 * Contains two lists:
 * <ul>
 *     <li>{@code success}: Payments that were successfully processed.</li>
 *     <li>{@code failed}: Payments that failed during processing.</li>
 * </ul>
 * This object is included inside the {@code data} field of the {@link SettlementSummary}.
 * </p>
 */
public class PaymentBatchResult implements Serializable {

    @Expose
    @SerializedName ( "failed" )
    private List < PaymentItem > failed;

    @Expose
    @SerializedName ( "success" )
    private List < PaymentItem > success;

    /**
     * Returns the stored list itself, so changes to it also change this object.
     */
    public List < PaymentItem > getFailed() {
        return failed;
    }

    public List < PaymentItem > getSuccess() {
        return success;
    }

    public void setFailed(List < PaymentItem > failed) {
        this.failed = failed;
    }

    public void setSuccess(List < PaymentItem > success) {
        this.success = success;
    }
}
