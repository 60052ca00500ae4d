/*
 * Describes the metadata sent with a report batch as a kotlinx-serializable data class, mapping
 * properties to short JSON keys through SerialName. Every property has a default, so a caller can
 * build it with only the fields it knows.
 */
package com.moengage.core.internal.model.data

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.network.data.DeviceTrackingPreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The var properties (bid, request time, app state, trigger point and the retry fields) can be set
 * after construction. batchNumber defaults to -1, and lastFailedBatch holds arbitrary JSON as a
 * JsonElement.
 */
@Suppress("unused")
@Serializable
internal data class ReportSyncMeta(

    // not-required
    var bid: String? = null,

    // not-required
    @SerialName("request_time")
    var requestTime: String? = null,

    // not-required. will be added as default if not provided
    @SerialName("b_num")
    val batchNumber: Long = -1,

    // not-required, defaults to an empty list.
    val source: List<BatchSource> = listOf(),

    val session: BatchSession? = null,

    // not-required
    @SerialName("dev_pref")
    val devicePreferences: DeviceTrackingPreference? = null,

    // not-required
    val integratedModules: Map<String, String>? = null,

    // not-required
    val integrations: List<IntegrationMeta>? = null,

    // not-required
    @SerialName("featuresUsage")
    val featureUsage: Map<String, String>? = null,

    @SerialName("appState")
    var applicationState: String? = null,

    // not-required
    @SerialName("t_p")
    var triggerPoint: ReportSyncTriggerPoint? = null,

    @SerialName("r_c")
    var retryCount: Int? = null,

    @SerialName("r_r")
    var retryReason: String? = null,

    @SerialName("l_b")
    var lastFailedBatch: JsonElement? = null
)
