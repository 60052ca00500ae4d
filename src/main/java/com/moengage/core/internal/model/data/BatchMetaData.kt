package com.moengage.core.internal.model.data

import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.network.data.DeviceTrackingPreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class to hold batch metadata.
 *
 * @property bid Batch ID
 * @property requestTime Request time
 * @property batchNumber Batch number
 * @property source List of batch sources
 * @property session Session information for the batch
 * @property devicePreferences Device tracking preferences
 * @property integratedModules Map of integrated modules
 * @property integrations List of integrations
 * @property featureUsage Map of feature usage
 */
@Serializable
internal data class BatchMetaData(
    val bid: String,
    @SerialName("request_time")
    val requestTime:  String,
    @SerialName("b_num")
    val batchNumber: Long,
    val source: List<BatchSource> = emptyList(),
    val session: BatchSession? = null,
    @SerialName("dev_pref")
    val devicePreferences: DeviceTrackingPreference? = null,
    val integratedModules: Map<String, String>? = null,
    val integrations: List<IntegrationMeta>? = null,
    @SerialName("featuresUsage")
    val featureUsage: Map<String, String>? = null
)
