/*
 * Gson model for one customer account record: each @Expose field binds to the snake_case JSON key
 * given in its @SerializedName. The getters and setters read and overwrite the stored values
 * without checks or conversion. Credit limits and all dates stay strings, so any comparison or
 * arithmetic needs parsing by the caller first.
 */
package network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAccount {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("account_id")
    private Integer accountId;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * Flags arrive as Integer, not Boolean, and an absent key leaves null, so check for null or
     * use equals before unboxing.
     */
    @Expose
    @SerializedName("is_kyc_done")
    private Integer isKycDone;
    @Expose
    @SerializedName("is_grow_credit_blocked")
    private Integer isGrowCreditBlocked;
    /**
     * Limits are kept as the text that was sent, for example "5000.00", and must be parsed, for
     * instance with BigDecimal, before any math; parsing malformed text throws.
     */
    @Expose
    @SerializedName("max_credit_limit")
    private String maxCreditLimit;
    @Expose
    @SerializedName("available_credit_limit")
    private String availableCreditLimit;

    /**
     * These accessors sit above the visitDay field; Java resolves fields across the whole class,
     * so their position has no effect.
     */
    public String getVisitDay() {
        return visitDay;
    }

    public void setVisitDay(String visitDay) {
        this.visitDay = visitDay;
    }

    @Expose
    @SerializedName("visit_day")
    private String visitDay;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("next_collection_date")
    private String nextCollectionDate;

    @Expose
    @SerializedName("second_next_collection_date")
    private String secondNextCollectionDate;

    private int count;

    public Integer getAccountId() {
        return accountId;
    }

    public String getAvailableCreditLimit() {
        return availableCreditLimit;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsGrowCreditBlocked() {
        return isGrowCreditBlocked;
    }

    public Integer getIsKycDone() {
        return isKycDone;
    }

    public String getMaxCreditLimit() {
        return maxCreditLimit;
    }

    public String getNextCollectionDate() {
        return nextCollectionDate;
    }

    public String getSecondNextCollectionDate() {
        return secondNextCollectionDate;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    public int getCount() {
        return count;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAvailableCreditLimit(String availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsGrowCreditBlocked(Integer isGrowCreditBlocked) {
        this.isGrowCreditBlocked = isGrowCreditBlocked;
    }

    public void setIsKycDone(Integer isKycDone) {
        this.isKycDone = isKycDone;
    }

    public void setMaxCreditLimit(String maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    public void setNextCollectionDate(String nextCollectionDate) {
        this.nextCollectionDate = nextCollectionDate;
    }

    /**
     * Despite the parameter name, only secondNextCollectionDate is written and nextCollectionDate
     * stays unchanged.
     */
    public void setSecondNextCollectionDate(String nextCollectionDate) {
        this.secondNextCollectionDate = nextCollectionDate;
    }
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
