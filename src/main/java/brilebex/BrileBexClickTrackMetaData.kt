/*
 * Describes the app and device behind a click-track request as a serializable record with
 * snake_case keys.
 */
package brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only projectCode is nullable and defaults to null, so callers may leave it out; every other
 * field must be given.
 */
@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.BrileBexClickTrackMetaData")
internal data class BrileBexClickTrackMetaData(
    @SerialName("app_id") val appId: String,
    @SerialName("request_id") val requestId: String,
    @SerialName("project_code") val projectCode: String? = null,
    @SerialName("sdk_ver") val sdkVersion: String,
    @SerialName("app_ver") val appVersion: String,
    @SerialName("os") val os: String,
    @SerialName("unique_id") val uniqueId: String,
    @SerialName("device_unique_id") val deviceUniqueId: String
)
