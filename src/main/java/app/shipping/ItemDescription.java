/*
 * Gson model wrapping one mutable string under the key description; ParcelOrder stores one as its
 * package entry, filled from a location answer's city.
 */
package app.shipping;

import com.google.gson.annotations.SerializedName;

public class ItemDescription {

    @SerializedName("description")
    private String description;

    public ItemDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
