/*
 * Holds one category record that Gson reads from or writes to JSON. Each field is bound to the
 * JSON key of the same name and marked @Expose, so it is kept when Gson is set to skip unexposed
 * fields. Getters and setters give plain access to the fields. The class is Serializable, so an
 * instance can be passed whole wherever Java serialization is used.
 */
package com.zalderex.response.digitalproducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DigitalCategory implements Serializable {

    @Expose
    @SerializedName("colorCode")
    private String colorCode;
    @Expose
    @SerializedName("description")
    private String description;

    public String getColorCode() {
        return colorCode;
    }

    public String getDescription() {
        return description;
    }

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public String getName() {
        return name;
    }

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * These flags are boxed Booleans, so they stay null when the JSON leaves out the key; callers
     * must tell null apart from false.
     */
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;

    @Expose
    @SerializedName("isBlocked")
    private Boolean isBlocked;

    @Expose
    @SerializedName("name")
    private String name;

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setName(String name) {
        this.name = name;
    }
}
