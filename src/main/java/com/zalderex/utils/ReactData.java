/*
 * Gson model for the data object inside a ReactInfo payload: a merchant id, title, id, query
 * string and a free-form rules map.
 */
package com.zalderex.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ReactData {

    @Expose
    @SerializedName("merchant_id")
    private String merchantId;

    @Expose
    private String title;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("query")
    private String query;

    /**
     * When parsed into Object values, Gson fills nested JSON objects as maps and JSON numbers as
     * Double.
     */
    @Expose
    @SerializedName("rules")
    private HashMap<String, Object> rules;

    public String getMerchantId() {
        return merchantId;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getQuery() {
        return query;
    }

    public HashMap<String, Object> getRules() {
        return rules;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Despite its name, this setter writes the rules field, which is serialized under "rules".
     */
    public void setParams(HashMap<String, Object> rules) {
        this.rules = rules;
    }
}
