package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a payment settlement response.
 * <p>
 * Contains the following fields:
 * <ul>
 *     <li>{@code success}: Indicates if the overall operation was successful.</li>
 *     <li>{@code code}: Status code.</li>
 *     <li>{@code message}: Message about the operation.</li>
 *     <li>{@code data}: Contains the {@link SettlementSummary} object including:
 *         <ul>
 *             <li>{@code rebate_earned}: Rebate earned.</li>
 *             <li>{@code total_liability}: Total liability.</li>
 *             <li>{@code end_person_otp}: OTP string.</li>
 *             <li>{@code data}: Nested {@link PaymentBatchResult} containing:
 *                 <ul>
 *                     <li>{@code success}: List of successfully processed payments.</li>
 *                     <li>{@code failed}: List of failed payments.</li>
 *                 </ul>
 *             </li>
 *         </ul>
 *     </li>
 * </ul>
 * </p>
 */
public class PaymentResponse {

    /**
     * A missing code key reads as 0 and a missing success key as false, so the two are parsed
     * independently and can disagree.
     */
    @Expose
    @SerializedName ( "code" )
    private int code;

    /**
     * Null when the data key is absent; check it before reading the settlement summary or its
     * nested batch.
     */
    @Expose
    @SerializedName ( "data" )
    private SettlementSummary data;

    @Expose
    @SerializedName ( "message" )
    private String message;

    @Expose
    @SerializedName ( "success" )
    private boolean success;

    public int getCode() {
        return code;
    }

    public SettlementSummary getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SettlementSummary data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
