/*
 * Gson model of a voucher: its code, a promo string, camelCase timestamps and a list of
 * CouponClaimAmount claims.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponVoucher implements Serializable {

    public List<CouponClaimAmount> getClaims() {

        return claims;
    }

    public void setClaims(List<CouponClaimAmount> claims) {

        this.claims = claims;
    }

    public String getCode() {

        return code;
    }

    public void setCode(String code) {

        this.code = code;
    }

    public String getPromo() {

        return promo;
    }

    public void setPromo(String promo) {

        this.promo = promo;
    }

    public String getCreatedAt() {

        return createdAt;
    }

    public void setCreatedAt(String createdAt) {

        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {

        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {

        this.updatedAt = updatedAt;
    }

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Here promo is a plain string, whereas CouponDetailData carries a full CouponPromo object
     * under a key of the same name.
     */
    @SerializedName("promo")
    @Expose
    private String promo;
    /**
     * The list is null when its key is absent and can be empty when present; each element pairs an
     * amount with a details payload.
     */
    @SerializedName("claims")
    @Expose
    private List<CouponClaimAmount> claims;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

}
