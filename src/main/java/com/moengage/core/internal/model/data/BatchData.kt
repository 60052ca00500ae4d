/*
 * Holds one report batch by id, with payload, retry count and retry reason left mutable.
 */
package com.moengage.core.internal.model.data

internal data class BatchData(
    val id: Long,
    var payload: ReportPayload,
    var retryCount: Int,
    var retryReason: String
)
