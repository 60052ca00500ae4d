/*
 * Gson model for the object under ErrorWrapper's "error" key: six exposed fields bound to
 * snake_case JSON names through SerializedName, each boxed so an absent key stays null, with plain
 * getters and setters.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation; the
     * SerializedName keys apply either way.
     */
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The accessors are getIsUpdate and setIsUpdate rather than isUpdate; Gson binds by field and
     * SerializedName, not by accessor names.
     */
    @Expose
    @SerializedName("is_update")
    private Boolean isUpdate;

    /**
     * force_upgrade is held as an Integer, not a Boolean, so callers compare its value and must
     * handle null when the key is absent.
     */
    @Expose
    @SerializedName("force_upgrade")
    private Integer forceUpgrade;

    @Expose
    @SerializedName("current_warehouse_id")
    private String currentWarehouseId;


    public Integer getCode() {
        return code;
    }

    public String getCurrentWarehouseId() {
        return currentWarehouseId;
    }

    public Integer getForceUpgrade() {
        return forceUpgrade;
    }

    public Boolean getIsUpdate() {
        return isUpdate;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrentWarehouseId(String currentWarehouseId) {
        this.currentWarehouseId = currentWarehouseId;
    }

    public void setForceUpgrade(Integer forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setIsUpdate(Boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
