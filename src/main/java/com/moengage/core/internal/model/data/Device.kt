/*
 * Serializable wrapper for a list of custom device attribute data points.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list has no default, so decoding requires the custom_attributes key.
 */
@Serializable
internal data class Device(
    @SerialName("custom_attributes") val customDeviceAttributes: List<DeviceAttributeDataPoint>
)
