/*
 * Holds one product record whose fields Gson binds to JSON keys, with getters and setters and a
 * shared comparator for sorting products. Unlike the category and code classes, it is not
 * Serializable.
 */
package com.zalderex.response.digitalproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class DigitalProduct {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public Float getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getName() {
        return name;
    }

    public Integer getRebate() {
        return rebate;
    }

    @Expose
    @SerializedName("amount")
    private Float amount;
    // Orders by the letters of the name only, then by amount.
    public static final Comparator<? super DigitalProduct> NAME_AMOUNT_ORDER = new Comparator<DigitalProduct>() {
        @Override
        public int compare(DigitalProduct m1, DigitalProduct m2) {
            // Removing every non-letter makes "Load 50" and "Load-100" both "Load". The tie then
            // falls to amount, so 50 sorts before 100. The comparison is case-sensitive, so
            // capital letters sort before small ones.
            String d_name1 = m1.getName().replaceAll("[^A-Za-z]", "");
            String d_name2 = m2.getName().replaceAll("[^A-Za-z]", "");
            int id = d_name1.compareTo(d_name2);
            if (id != 0) return id;
            // Name and amount must both be non-null here; the boxed Float comparison orders by
            // numeric value.
            return m1.getAmount().compareTo(m2.getAmount());
        }
    };

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The rebate is a boxed Integer, so it stays null when the JSON leaves out the key.
     */
    @Expose
    @SerializedName("rebate")
    private Integer rebate;

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRebate(Integer rebate) {
        this.rebate = rebate;
    }
}
