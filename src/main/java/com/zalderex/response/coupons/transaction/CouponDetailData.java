/*
 * Gson model of the data object in CouponTransactionResponse, grouping the coupon, voucher, promo,
 * rebate and store promo list of one reply. Any of them is null when its key is absent or null.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalderex.response.digitalproducts.DigitalProductCodes;

import java.io.Serializable;
import java.util.List;

public class CouponDetailData implements Serializable {

    public List<String> getStorePromos() {

        return storePromos;
    }

    public void setStorePromos(List<String> storePromos) {

        this.storePromos = storePromos;
    }

    public DigitalProductCodes getCoupon() {

        return coupon;
    }

    public void setCoupon(DigitalProductCodes coupon) {

        this.coupon = coupon;
    }

    public CouponVoucher getVoucher() {

        return voucher;
    }

    public void setVoucher(CouponVoucher voucher) {

        this.voucher = voucher;
    }

    public CouponRebate getRebate() {

        return rebate;
    }

    public void setRebate(CouponRebate rebate) {

        this.rebate = rebate;
    }

    public CouponPromo getPromo() {

        return promo;
    }

    public void setPromo(CouponPromo promo) {

        this.promo = promo;
    }

    /**
     * This field is typed with DigitalProductCodes from the digital products package rather than
     * with a class of this package.
     */
    @SerializedName("coupon")
    @Expose
    private DigitalProductCodes coupon;
    @SerializedName("voucher")
    @Expose
    private CouponVoucher voucher;
    @SerializedName("promo")
    @Expose
    private CouponPromo promo;
    @SerializedName("rebate")
    @Expose
    private CouponRebate rebate;
    /**
     * A list of plain strings. A missing key gives null rather than an empty list, so callers must
     * check for both.
     */
    @SerializedName("storePromos")
    @Expose
    private List<String> storePromos;

}
