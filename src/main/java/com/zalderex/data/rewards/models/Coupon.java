package com.zalderex.data.rewards.models;

import com.google.gson.annotations.SerializedName;
import com.zalderex.models.promo.Promo;

/**
 * A customer's coupon: a promo with its brand, validity window (UTC ISO strings) and active flag.
 */
public class Coupon extends Promo {
    @SerializedName("brand_id")
    private String brandId;
    @SerializedName("date_from")
    private String dateFrom;
    @SerializedName("date_to")
    private String dateTo;
    @SerializedName("active")
    private boolean active;
    private String brandName;
    private int brandLogo;

    public String getBrandId() {
        return brandId;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public boolean isActive() {
        return active;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(int brandLogo) {
        this.brandLogo = brandLogo;
    }
}
