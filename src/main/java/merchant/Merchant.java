package merchant;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A partner merchant (courier, drop-off partner) as listed by the merchants endpoint. Flags
 * decide where it is offered; ids are strings.
 */
public class Merchant implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("label")
    private String label;
    @SerializedName("code")
    private String code;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("service_name")
    private String serviceName;
    @SerializedName("provider")
    private String provider;
    @SerializedName("type")
    private String type;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("terms_link")
    private String termsLink;
    @SerializedName("is_enabled")
    private String enabledFlag;
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("is_hidden")
    private boolean hidden;
    @SerializedName("is_selectable")
    private boolean selectable;
    @SerializedName("is_promotable")
    private boolean promotable;
    @SerializedName("is_delivery")
    private boolean delivery;
    @SerializedName("is_blocked")
    private boolean blocked;
    @SerializedName("is_pudo_enabled")
    private boolean pudoEnabled;
    @SerializedName("is_padala_enabled")
    private boolean padalaEnabled;
    @SerializedName("is_assisted")
    private boolean assisted;
    @SerializedName("assisted_amount")
    private Double assistedAmount;
    @SerializedName("is_sms_cost_enabled")
    private boolean smsCostEnabled;
    @SerializedName("sms_cost")
    private Double smsCost;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getProvider() {
        return provider;
    }

    public String getType() {
        return type;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTermsLink() {
        return termsLink;
    }

    /** "true" when enabled (checked with Validator.isTrue). */
    public String getEnabledFlag() {
        return enabledFlag;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isPromotable() {
        return promotable;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isPudoEnabled() {
        return pudoEnabled;
    }

    public boolean isPadalaEnabled() {
        return padalaEnabled;
    }

    public boolean isAssisted() {
        return assisted;
    }

    public Double getAssistedAmount() {
        return assistedAmount;
    }

    public boolean isSmsCostEnabled() {
        return smsCostEnabled;
    }

    public Double getSmsCost() {
        return smsCost;
    }
}
