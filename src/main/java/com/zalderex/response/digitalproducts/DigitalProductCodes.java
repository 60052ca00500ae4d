/*
 * Pairs a code with an SKU as two Gson-bound string fields with getters and setters; it is
 * Serializable, so it can be passed whole through Java serialization.
 */
package com.zalderex.response.digitalproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DigitalProductCodes implements Serializable {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("sku")
    private String sku;

    public String getCode() {
        return code;
    }

    public String getSku() {
        return sku;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
