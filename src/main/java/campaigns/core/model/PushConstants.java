package campaigns.core.model;

import org.jetbrains.annotations.NotNull;

/**
 * Contains push related constants
 */
public final class PushConstants {

    /**
     * Geo key
     */
    @NotNull
    public static final String GEO_KEY = "geo";

    /**
     * App id key
     */
    @NotNull
    public static final String APP_ID_KEY = "moe_app_id";

    /**
     * Content title key
     */
    @NotNull
    public static final String GCM_TITLE_KEY = "gcm_title";

    /**
     * Content text key
     */
    @NotNull
    public static final String GCM_ALERT_KEY = "gcm_alert";

    /**
     * Content subtext key
     */
    @NotNull
    public static final String GCM_SUBTEXT_KEY = "gcm_subtext";

    /**
     * Content image url key
     */
    @NotNull
    public static final String GCM_IMAGE_URL_KEY = "gcm_image_url";

    /**
     * Key for the origin of the push
     */
    @NotNull
    public static final String PUSH_FROM_KEY = "push_from";

    /**
     * Value of push_from for MoEngage pushes
     */
    @NotNull
    public static final String MOENGAGE_KEY = "moengage";

    /**
     * Show dialog flag key
     */
    @NotNull
    public static final String GCM_SHOW_DIALOG_KEY = "gcm_show_dialog";

    /**
     * Campaign id key
     */
    @NotNull
    public static final String GCM_CAMPAIGN_ID_KEY = "gcm_campaign_id";

    /**
     * Coupon code key
     */
    @NotNull
    public static final String GCM_COUPON_CODE_KEY = "gcm_coupon_code";

    /**
     * Activity name key
     */
    @NotNull
    public static final String GCM_ACTIVITY_NAME_KEY = "gcm_activityName";

    /**
     * Web url key
     */
    @NotNull
    public static final String GCM_WEB_URL_KEY = "gcm_webUrl";

    /**
     * Differs from GCM_WEB_URL_KEY only in its prefix, and keys are matched exactly, case
     * included, as with the camelCase gcm_ keys. A lookup under one never finds the other.
     */
    @NotNull
    public static final String MOE_WEB_URL_KEY = "moe_webUrl";

    /**
     * Notification type key
     */
    @NotNull
    public static final String GCM_NOTIFICATION_TYPE_KEY = "gcm_notificationType";

    /**
     * A value rather than a key. It contains a space and must match byte for byte.
     */
    @NotNull
    public static final String NORMAL_NOTIFICATION_TYPE = "normal notification";

    /**
     * Web notification key
     */
    @NotNull
    public static final String GCM_WEB_NOTIFICATION_KEY = "gcm_webNotification";

    /**
     * Silent notification key
     */
    @NotNull
    public static final String GCM_SILENT_NOTIFICATION_KEY = "gcm_silentNotification";

    @NotNull
    public static final String MOE_ANIM_IMG_URL_KEY = "moe_anim_img_url";

    /**
     * The user keys below are short abbreviations. All these strings are compile-time constants
     * copied into every calling class, so a changed value reaches only callers that are
     * recompiled.
     */
    @NotNull
    public static final String UID_KEY = "uid";

    @NotNull
    public static final String USER_EMAIL_KEY = "u_em";

    @NotNull
    public static final String USER_GENDER_KEY = "u_gd";

    @NotNull
    public static final String USER_FIRST_NAME_KEY = "u_fn";

    @NotNull
    public static final String USER_LAST_NAME_KEY = "u_ln";

    @NotNull
    public static final String USER_MOBILE_KEY = "u_mb";

    @NotNull
    public static final String USER_BIRTHDAY_KEY = "u_bd";

    @NotNull
    public static final String USER_NAME_KEY = "u_n";
}
