/*
 * Gson model of a promo: id, name, description, instructions, a credit value, a claim limit, an
 * active flag, a brand id, an image URL and camelCase timestamps. Boxed and reference fields read
 * as null when their key is absent, while the primitive fields fall back to 0 or false.
 */
package com.zalderex.response.coupons.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponPromo implements Serializable {

    public String getName() {

        return name;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {

        this.id = id;
    }

    public void setName(String name) {

        this.name = name;
    }

    public String getDescription() {

        return description;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public Double getCredit() {

        return credit;
    }

    public void setCredit(Double credit) {

        this.credit = credit;
    }

    public int getMaxClaims() {

        return maxClaims;
    }

    public void setMaxClaims(int maxClaims) {

        this.maxClaims = maxClaims;
    }

    public boolean isActive() {

        return active;
    }

    public void setActive(boolean active) {

        this.active = active;
    }

    public String getBrandId() {

        return brandId;
    }

    public void setBrandId(String brandId) {

        this.brandId = brandId;
    }

    public String getPromoImageUrl() {

        return promoImageUrl;
    }

    public void setPromoImageUrl(String promoImageUrl) {

        this.promoImageUrl = promoImageUrl;
    }

    public String getInstructions() {

        return instructions;
    }

    public void setInstructions(String instructions) {

        this.instructions = instructions;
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

    /**
     * The id is a string here, unlike the numeric ids of the ledger and record classes.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The credit is a boxed Double, so null means the key was absent; check it before unboxing.
     */
    @SerializedName("credit")
    @Expose
    private Double credit;
    /**
     * The limit is primitive, so a missing "maxClaims" reads as 0, the same as an explicit limit
     * of 0.
     */
    @SerializedName("maxClaims")
    @Expose
    private int maxClaims;
    /**
     * The JSON key is "isActive", the field is active, and isActive() is its getter. Renaming the
     * field keeps the mapping, because the key comes from the annotation.
     */
    @SerializedName("isActive")
    @Expose
    private boolean active;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("promoImageUrl")
    @Expose
    private String promoImageUrl;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
}
