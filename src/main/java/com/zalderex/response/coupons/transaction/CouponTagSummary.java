/*
 * Gson model of one tag's points for an account, used as the element type of
 * CouponTransactionData's summary list. PointsTag reads the same four keys.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponTagSummary implements java.io.Serializable {

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Points arrive as a string and are kept that way, so parse them before comparing or adding.
     */
    @SerializedName("points")
    @Expose
    private String points;
    /**
     * The primitive ints default to 0 when their key is absent.
     */
    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("tag_id")
    @Expose
    private int tagId;
    @SerializedName("tag_name")
    @Expose
    private String tagName;

}
