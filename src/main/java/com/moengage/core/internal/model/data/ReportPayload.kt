/*
 * Describes a report batch as a serializable model: a view count, its list of ViewInfo events, and
 * optional meta and identifiers.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Meta and identifiers default to null, so input that lacks them still decodes.
 */
@Serializable
internal data class ReportPayload(
    @SerialName("viewsCount") val viewsCount: Int,
    @SerialName("viewsInfo") val viewsInfo: List<ViewInfo>,
    @SerialName("meta") val meta: ReportSyncMeta? = null,
    @SerialName("identifiers") val identifiers: BatchIdentifiers? = null
)
