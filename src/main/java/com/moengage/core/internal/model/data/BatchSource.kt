/*
 * Carries source, medium, campaign and link details, plus free-form string extras, as a
 * kotlinx-serializable value.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts missing keys; four fields use snake_case names
 * on the wire.
 */
@Serializable
internal data class BatchSource(
    val source: String? = null,
    val medium: String? = null,
    @SerialName("campaign_name") val campaignName: String? = null,
    @SerialName("campaign_id") val campaignId: String? = null,
    @SerialName("source_url") val sourceUrl: String? = null,
    val content: String? = null,
    val term: String? = null,
    val extras: Map<String, String>? = null
)
