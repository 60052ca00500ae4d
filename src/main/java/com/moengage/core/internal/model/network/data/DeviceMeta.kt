/*
 * Carries device metadata for a network request. kotlinx.serialization maps it to short JSON keys
 * such as bid and dev_pref.
 */
package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.IntegrationMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only integrations may be null; the other three fields must be set.
 */
@Serializable
internal data class DeviceMeta(
    @SerialName("bid")
    internal val batchId: String,
    @SerialName("request_time")
    internal val requestTime: String,
    @SerialName("dev_pref")
    internal val deviceTrackingPreferences: DeviceTrackingPreference,
    @SerialName("integrations")
    internal val integrations: List<IntegrationMeta>?
)
