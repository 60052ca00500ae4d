/*
 * Builds an InitConfig for the SDK from values bundled as Android resources, so initialisation can
 * be driven by resource files instead of code. getInitConfig first reads and checks the workspace
 * id, then calls one private builder per config section. Each builder reads its resources through
 * the single generic getResource helper and wraps them in the matching config object. Builders
 * share nothing except nesting: push pulls in the notification, FCM and push-kit sections,
 * tracking pulls in screen-name tracking, and network request pulls in data security and
 * authorization. The only shared state is the Context, whose Resources are fetched once per
 * getInitConfig call and passed down.
 */
package com.moengage.core.internal.initialisation

import android.content.Context
import android.content.res.Resources
import com.moengage.core.internal.model.initialisation.InitialisationConfigDataType
import com.moengage.core.internal.model.initialisation.InitialisationConfigSource
import config2.CardConfig
import config2.ConfigDefaults
import config2.DataSyncConfig
import config2.EnvironmentConfig
import config2.FcmConfig
import config2.InAppConfig
import config2.LogConfig
import config2.NetworkAuthorizationConfig
import config2.NetworkDataSecurityConfig
import config2.NetworkRequestConfig
import config2.NotificationConfig
import config2.ProjectConfig
import config2.PushConfig
import config2.PushKitConfig
import config2.RttConfig
import config2.ScreenNameTrackingConfig
import config2.StorageEncryptionConfig
import config2.StorageSecurityConfig
import config2.TrackingOptOutConfig
import config2.UserRegistrationConfig
import environment.Environment
import exceptions.ConfigException
import account.status.IntegrationType
import campaigns.core.model.DataCenter
import sdk.R
import java.util.Locale

/**
 * Holds only the Context; every property and method reads resources afresh, so nothing is cached
 * between calls.
 */
internal class InitialisationConfigFileParser(private val context: Context) {

    /**
     * Reads the resource [id] as [type]. Missing drawables and colors fall back to [default];
     * for those types the resource id itself is returned when present.
     */
    private inline fun <reified T> getResource(
        r: Resources,
        type: InitialisationConfigDataType,
        id: Int,
        default: T
    ): T {
        // Chooses the Resources getter by the requested data type, not by T; because T is reified
        // the cast is checked at runtime, so the caller's T must match the branch's result type or
        // a ClassCastException follows.
        return when (type) {
            // String values are trimmed, so a resource made only of spaces yields an empty string;
            // this is what lets getInitConfig treat a whitespace-only workspace id as blank.
            InitialisationConfigDataType.STRING -> r.getString(id).trim() as T
            InitialisationConfigDataType.INTEGER -> r.getInteger(id) as T
            // getInteger returns an Int, so LONG widens it before the cast; casting the boxed Int
            // straight to Long would fail the reified check.
            InitialisationConfigDataType.LONG -> r.getInteger(id).toLong() as T
            InitialisationConfigDataType.BOOLEAN -> r.getBoolean(id) as T
            InitialisationConfigDataType.STRING_LIST -> r.getStringArray(id).toList() as T
            // A set collapses duplicate array entries, e.g. [A, B, A] becomes {A, B}, whereas
            // STRING_LIST keeps order and duplicates.
            InitialisationConfigDataType.STRING_SET -> r.getStringArray(id).toSet() as T
            InitialisationConfigDataType.DRAWABLE -> {
                try {
                    // The drawable is loaded only to prove the id resolves; it is discarded and
                    // the id itself is what callers store.
                    r.getDrawable(id, null)
                    id as T
                } catch (e: Resources.NotFoundException) {
                    default
                }
            }
            InitialisationConfigDataType.COLOR -> {
                try {
                    // As with drawables, the resolved color is discarded and only the id is
                    // returned.
                    r.getColor(id, null)
                    id as T
                } catch (e: Resources.NotFoundException) {
                    default
                }
            }
        }
    }

    /**
     * Recomputed on every access from the string resource; the STRING branch does not use the
     * default, so the value is whatever the resource holds, trimmed.
     */
    val workspaceId: String
        get() {
            val r = context.resources
            return getResource(
                r,
                type = InitialisationConfigDataType.STRING,
                id = R.string.moe_workspace_id,
                default = ""
            )
        }

    /**
     * Only a read of the boolean resource; getInitConfig does not check this flag.
     */
    val isFileBasedInitialisationEnabled: Boolean
        get() {
            val r = context.resources
            return getResource(
                r,
                type = InitialisationConfigDataType.BOOLEAN,
                id = R.bool.moe_initialise_sdk,
                default = true
            )
        }

    /**
     * Throws ConfigException before touching any other resource when the workspace id is blank,
     * and again from getDataCenter if the data-center number is unsupported; either one aborts
     * building, so no partially filled InitConfig is returned.
     */
    @Throws(ConfigException::class)
    fun getInitConfig(): InitConfig {
        val id = workspaceId
        if (id.isBlank()) {
            throw ConfigException("Workspace id can't be empty")
        }
        // Each section is assigned inside apply on the new config, so the builders run in the
        // listed order against one Resources instance; source is set to FILE to mark where these
        // values came from.
        return InitConfig(id).apply {
            val r = context.resources
            this.dataCenter = getDataCenter(r)
            this.cardConfig = getCardConfig(r)
            this.push = getPushConfig(r)
            this.log = getLogConfig(r)
            this.trackingOptOut = getTrackingOptOutConfig(r)
            this.rtt = getRttConfig(r)
            this.inApp = getInAppConfig(r)
            this.dataSync = getDataSyncConfig(r)
            this.integrationPartner = getIntegrationPartner(r)
            this.storageSecurityConfig = getStorageSecurityConfig(r)
            this.networkRequestConfig = getNetworkRequestConfig(r)
            this.userRegistrationConfig = getUserRegistrationConfig(r)
            this.environmentConfig = getEnvironmentConfig(r)
            this.source = InitialisationConfigSource.FILE
            this.projectConfig = getProjectConfig(r)
        }
    }

    @Throws(ConfigException::class)
    private fun getDataCenter(r: Resources): DataCenter {
        // The -1 default is not used on the INTEGER path; the resource value is mapped directly,
        // so 1 to 6 and 101 select a data center while anything else, e.g. 0 or 7, throws.
        return when (getResource(r, InitialisationConfigDataType.INTEGER, R.integer.moe_data_center, -1)) {
            1 -> DataCenter.DATA_CENTER_1
            2 -> DataCenter.DATA_CENTER_2
            3 -> DataCenter.DATA_CENTER_3
            4 -> DataCenter.DATA_CENTER_4
            5 -> DataCenter.DATA_CENTER_5
            6 -> DataCenter.DATA_CENTER_6
            101 -> DataCenter.DATA_CENTER_101
            else -> throw ConfigException("Data center not configured properly")
        }
    }

    private fun getCardConfig(r: Resources): CardConfig {
        // Drawable ids fall back to -1 when the resource cannot be loaded, so -1 in CardConfig
        // means the placeholder could not be resolved.
        val placeholder = getResource(
            r,
            type = InitialisationConfigDataType.DRAWABLE,
            id = R.drawable.moe_placeholder_generic,
            default = -1
        )
        val placeholderLarge = getResource(
            r,
            type = InitialisationConfigDataType.DRAWABLE,
            id = R.drawable.moe_placeholder,
            default = -1
        )
        val dateFormat = getResource(
            r,
            type = InitialisationConfigDataType.STRING,
            id = R.string.moe_date_format,
            default = "MMM dd, hh:mm a"
        )
        val tileEnabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_card_tile_view_enabled,
            default = true
        )
        return CardConfig(
            placeholderImage = placeholder,
            placeholderLargeImage = placeholderLarge,
            dateFormat = dateFormat,
            isTileViewEnabled = tileEnabled
        )
    }

    private fun getPushConfig(r: Resources): PushConfig {
        // Read as an integer resource and widened to Long, e.g. 20 becomes 20L, before being
        // passed as the push-kit refresh interval.
        val token = getResource(
            r,
            type = InitialisationConfigDataType.LONG,
            id = R.integer.moe_push_kit_refresh_interval,
            default = 20L
        )
        // The three nested push sections are built by their own readers and combined here.
        val notification = getNotificationConfig(r)
        val fcm = getFcmConfig(r)
        val pushKit = getPushKitConfig(r)
        return PushConfig(
            pushKitRefreshInterval = token,
            notificationConfig = notification,
            fcmConfig = fcm,
            pushKitConfig = pushKit
        )
    }

    private fun getNotificationConfig(r: Resources): NotificationConfig {
        val small = getResource(
            r,
            type = InitialisationConfigDataType.DRAWABLE,
            id = R.drawable.moe_small_notification_icon,
            default = -1
        )
        val large = getResource(
            r,
            type = InitialisationConfigDataType.DRAWABLE,
            id = R.drawable.moe_large_notification_icon,
            default = -1
        )
        // For COLOR the stored value is the color resource id, not the resolved ARGB color, and -1
        // when the color cannot be loaded.
        val bgColor = getResource(
            r,
            type = InitialisationConfigDataType.COLOR,
            id = R.color.moe_notification_color,
            default = -1
        )
        val lollipopIconColor = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_enable_lollipop_color,
            default = false
        )
        val buildAndroid = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_schedule_exact_alarm,
            default = true
        )
        val multipleChannelRequired = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_multiple_notification_in_drawer,
            default = true
        )
        val channelPrivate = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_notification_channel_private,
            default = false
        )
        // Fields are filled from the values above as written: the large-icon drawable goes to
        // smallIconDark, the color id to smallIconColor, and the channel-private flag to the Ios
        // drawer field.
        return NotificationConfig(
            smallIcon = small,
            smallIconDark = large,
            smallIconColor = bgColor,
            isLollipopNotificationIconColorEnabled = lollipopIconColor,
            isScheduleAlarmExactEnabledForAndroid12AndAbove = buildAndroid,
            isMultipleNotificationInDrawerEnabled = multipleChannelRequired,
            isMultipleNotificationInDrawerEnabledForIos = channelPrivate
        )
    }

    private fun getFcmConfig(r: Resources): FcmConfig {
        // FCM and push-kit registration are separate flags read independently, so both can be true
        // at once.
        val shouldRegister = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_fcm_register_for_push,
            default = true
        )
        return FcmConfig(shouldRegisterForPush = shouldRegister)
    }

    private fun getPushKitConfig(r: Resources): PushKitConfig {
        val shouldRegister = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_push_kit_register_for_push,
            default = false
        )
        return PushKitConfig(shouldRegisterForPush = shouldRegister)
    }

    private fun getLogConfig(r: Resources): LogConfig {
        // The log level is taken as a raw integer from resources and passed through unchanged.
        val level = getResource(
            r,
            type = InitialisationConfigDataType.INTEGER,
            id = R.integer.moe_log_level,
            default = 3
        )
        val disabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_log,
            default = false
        )
        return LogConfig(logLevel = level, isLogDisabled = disabled)
    }

    private fun getTrackingOptOutConfig(r: Resources): TrackingOptOutConfig {
        val location = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_track_location,
            default = true
        )
        val mobileData = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_track_mobile_data,
            default = true
        )
        // STRING_LIST keeps the array order and any repeats as declared in the resource.
        val autoEventOptOutList = getResource(
            r,
            type = InitialisationConfigDataType.STRING_LIST,
            id = R.array.moe_auto_tracking,
            default = ConfigDefaults.defaultTrackingList()
        )
        // Screen-name tracking is nested inside the tracking opt-out section, so it is built here
        // rather than in getInitConfig.
        val screenNameTracking = getScreenNameTrackingConfig(r)
        return TrackingOptOutConfig(
            trackLocationAutomatically = location,
            trackMobileDataAutomatically = mobileData,
            automatedEventTrackingList = autoEventOptOutList,
            screenNameTrackingConfig = screenNameTracking
        )
    }

    private fun getRttConfig(r: Resources): RttConfig {
        // Stored as a disabled flag, so true means RTT is off.
        val disabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_rtt,
            default = true
        )
        return RttConfig(isDisabled = disabled)
    }

    private fun getInAppConfig(r: Resources): InAppConfig {
        val excludedActivities = getResource(
            r,
            type = InitialisationConfigDataType.STRING_LIST,
            id = R.array.moe_inapp_excluded_activity_list,
            default = ConfigDefaults.defaultActivityList()
        )
        val isEnabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_inapp_enabled,
            default = false
        )
        return InAppConfig(excludedActivity = excludedActivities, isEnabled = isEnabled)
    }

    private fun getDataSyncConfig(r: Resources): DataSyncConfig {
        val android = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_android_id_tracking,
            default = true
        )
        // Widened from the integer resource to Long, as with the push-kit interval.
        val iOSTime = getResource(
            r,
            type = InitialisationConfigDataType.LONG,
            id = R.integer.moe_min_time_to_sync,
            default = -1L
        )
        val hardware = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_advertising_id,
            default = true
        )
        return DataSyncConfig(
            isAndroidIdTrackingDisabled = android,
            iOSIdMinimumSyncTime = iOSTime,
            isUsingAdvertisingIdDisabled = hardware
        )
    }

    private fun getIntegrationPartner(r: Resources): IntegrationType? {
        // T is String? so the nullable default type-checks; the STRING branch itself yields a
        // non-null trimmed string.
        val partner = getResource<String?>(
            r,
            type = InitialisationConfigDataType.STRING,
            id = R.string.moe_integration_partner,
            default = null
        )
        // Lower-casing with Locale.ROOT keeps the comparison independent of the device locale; a
        // value matching neither partner's value, or an empty string, gives null so no integration
        // type is set.
        when (partner?.toLowerCase(Locale.ROOT)) {
            IntegrationType.SEGMENT.value -> {
                return IntegrationType.SEGMENT
            }
            IntegrationType.M_PARTICLE.value -> {
                return IntegrationType.M_PARTICLE
            }
            else -> {
                return null
            }
        }
    }

    private fun getStorageSecurityConfig(r: Resources): StorageSecurityConfig {
        // Storage security wraps only the encryption section, read by getStorageEncryptionConfig.
        val encryption = getStorageEncryptionConfig(r)
        return StorageSecurityConfig(encryptionConfig = encryption)
    }

    private fun getScreenNameTrackingConfig(r: Resources): ScreenNameTrackingConfig {
        val trackBydefault = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_track_screen_names,
            default = false
        )
        // Read as a set, so repeated activity names in the array count once.
        val excludedActivities = getResource(
            r,
            type = InitialisationConfigDataType.STRING_SET,
            id = R.array.moe_non_tracking_activity_set,
            default = ConfigDefaults.defaultActivitySet()
        )
        return ScreenNameTrackingConfig(
            trackByDefault = trackBydefault,
            excludedActivities = excludedActivities
        )
    }

    private fun getStorageEncryptionConfig(r: Resources): StorageEncryptionConfig {
        val encryptData = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_encrypt_storage,
            default = false
        )
        return StorageEncryptionConfig(isEnabled = encryptData)
    }

    private fun getUserRegistrationConfig(r: Resources): UserRegistrationConfig {
        val setDefaultUser = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_set_default_user,
            default = false
        )
        return UserRegistrationConfig(setDefaultUser = setDefaultUser)
    }

    private fun getEnvironmentConfig(r: Resources): EnvironmentConfig {
        // The string-to-enum mapping is left to getEnvironment.
        return EnvironmentConfig(environment = getEnvironment(r))
    }

    private fun getEnvironment(r: Resources): Environment {
        val environment = getResource(
            r,
            type = InitialisationConfigDataType.STRING,
            id = R.string.moe_environment,
            default = "DEFAULT"
        )
        // Both sides are lower-cased, so matching ignores case: "Live" or "LIVE" gives LIVE,
        // "test" gives TEST, and any other text gives DEFAULT.
        return when (environment.toLowerCase(Locale.ROOT)) {
            "LIVE".toLowerCase(Locale.ROOT) -> Environment.LIVE
            "TEST".toLowerCase(Locale.ROOT) -> Environment.TEST
            else -> Environment.DEFAULT
        }
    }

    private fun getNetworkRequestConfig(r: Resources): NetworkRequestConfig {
        // Data security and authorization are nested under the network request section and are
        // read before the custom-header flag.
        val networkDataSecurityConfig = getNetworkDataSecurityConfig(r)
        val networkAuthorizationConfig = getNetworkAuthorizationConfig(r)
        val customHeaderDisabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_custom_header_tracking,
            default = true
        )
        return NetworkRequestConfig(
            networkDataSecurityConfig = networkDataSecurityConfig,
            networkAuthorizationConfig = networkAuthorizationConfig,
            isCustomHeaderTrackingDisabled = customHeaderDisabled
        )
    }

    private fun getNetworkDataSecurityConfig(r: Resources): NetworkDataSecurityConfig {
        val disabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_network_data_security,
            default = false
        )
        // Public key and server key strings are trimmed and passed on as read; no checking happens
        // here.
        val cert = getResource(
            r,
            type = InitialisationConfigDataType.STRING,
            id = R.string.moe_net_request_public_key,
            default = ""
        )
        val serverKey = getResource(
            r,
            type = InitialisationConfigDataType.STRING,
            id = R.string.moe_net_request_server_key,
            default = ""
        )
        return NetworkDataSecurityConfig(
            disabled = disabled,
            certificate = cert,
            serverKey = serverKey
        )
    }

    private fun getNetworkAuthorizationConfig(r: Resources): NetworkAuthorizationConfig {
        // Both authorization flags default to false and are passed straight through to
        // NetworkAuthorizationConfig.
        val disabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_network_authorization,
            default = false
        )
        val assuranceDisabled = getResource(
            r,
            type = InitialisationConfigDataType.BOOLEAN,
            id = R.bool.moe_disable_authorization_assurance,
            default = false
        )
        return NetworkAuthorizationConfig(disabled = disabled, disableAssurance = assuranceDisabled)
    }

    private fun getProjectConfig(r: Resources): ProjectConfig {
        // The project id is trimmed like other strings but, unlike the workspace id, is not
        // checked for blankness.
        val projectId = getResource(
            r, type = InitialisationConfigDataType.STRING, id = R.string.moe_project_id, default = ""
        )
        return ProjectConfig(projectId = projectId)
    }
}
