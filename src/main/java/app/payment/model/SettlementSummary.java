package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents a settlement summary.
 * <p>
 * Includes fields for:
 * <ul>
 *     <li>{@code end_person_otp}: OTP string.</li>
 *     <li>{@code rebate_earned}: Rebate amount earned.</li>
 *     <li>{@code total_liability}: Total liability.</li>
 *     <li>{@code data}: Nested {@link PaymentBatchResult} containing success and failed lists.</li>
 * </ul>
 * This object is wrapped in the {@link PaymentResponse}.
 * </p>
 */
public class SettlementSummary implements Serializable {

    /**
     * This data is the nested batch result. It is distinct from PaymentResponse's data key, which
     * has the same name.
     */
    @Expose
    @SerializedName ( "data" )
    private PaymentBatchResult data; // Batch payment summary

    @Expose
    @SerializedName ( "end_person_otp" )
    private String endPersonOtp;

    /**
     * Missing rebate_earned or total_liability keys parse as 0.0, which cannot be told apart from
     * a real zero.
     */
    @Expose
    @SerializedName ( "rebate_earned" )
    private double rebateEarned;

    @Expose
    @SerializedName ( "total_liability" )
    private double totalLiability;

    /**
     * Null when the data key is absent; check before reading the success or failed lists.
     */
    public PaymentBatchResult getData() {
        return data;
    }

    public String getEndPersonOtp() {
        return endPersonOtp;
    }

    public double getRebateEarned() {
        return rebateEarned;
    }

    public double getTotalLiability() {
        return totalLiability;
    }

    public void setData(PaymentBatchResult data) {
        this.data = data;
    }

    public void setEndPersonOtp(String endPersonOtp) {
        this.endPersonOtp = endPersonOtp;
    }

    public void setRebateEarned(double rebateEarned) {
        this.rebateEarned = rebateEarned;
    }

    public void setTotalLiability(double totalLiability) {
        this.totalLiability = totalLiability;
    }
}
