/*
 * Data object for account and credit fields. Gson fills it from the JSON keys named in each
 * SerializedName and sets the fields directly rather than through the setters. Every getter and
 * setter only reads or writes its own field, with no checks or conversion. Credit limits, the
 * collection day and all dates stay strings, and is_kyc_done and is_grow_credit_blocked stay
 * Integer values, so callers must parse them themselves.
 */
package app.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountInfo {

    /**
     * Boxed Integer fields stay null when the JSON omits their key or gives null, so unboxing a
     * getter result can throw NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id ;
    @Expose
    @SerializedName("account_id")
    private Integer accountId ;
    @Expose
    @SerializedName("username")
    private String username ;
    /**
     * Mapped from is_kyc_done as an Integer, and nothing in this class converts it to a boolean.
     */
    @Expose
    @SerializedName("is_kyc_done")
    private Integer kycDone ;

    @Expose
    @SerializedName("is_grow_credit_blocked")
    private Integer growCreditBlocked ;
    /**
     * Amounts are kept as the JSON strings; no numeric parsing or range check happens here.
     */
    @Expose
    @SerializedName("max_credit_limit")
    private String maxCreditLimit ;
    @Expose
    @SerializedName("available_credit_limit")
    private String availableCreditLimit ;
    @Expose
    @SerializedName("collection_day")
    private String collectionDay ;
    /**
     * Timestamps are stored as raw strings in whatever format the JSON used.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt ;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt ;
    @Expose
    @SerializedName("next_collection_date")
    private String nextCollectionDate ;
    @Expose
    @SerializedName("second_next_collection_date")
    private String secondNextCollectionDate;

     /**
      * Has no Expose or SerializedName, so a Gson built with excludeFieldsWithoutExposeAnnotation
      * skips it, while a default Gson maps it under the key flag. As a primitive int it reads 0
      * until it is set.
      */
     private int flag;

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

    public Integer getGrowCreditBlocked() {
        return growCreditBlocked;
    }

    public Integer getKycDone() {
        return kycDone;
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

    public int getFlag() {
        return flag;
    }

    public String getCollectionDay() {
        return collectionDay;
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

    public void setGrowCreditBlocked(Integer growCreditBlocked) {
        this.growCreditBlocked = growCreditBlocked;
    }

    public void setKycDone(Integer kycDone) {
        this.kycDone = kycDone;
    }

    public void setMaxCreditLimit(String maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    public void setNextCollectionDate(String nextCollectionDate) {
        this.nextCollectionDate = nextCollectionDate;
    }

    public void setSecondNextCollectionDate(String secondNextCollectionDate) {
        this.secondNextCollectionDate = secondNextCollectionDate;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setCollectionDay(String collectionDay) {
        this.collectionDay = collectionDay;
    }
}
