/*
 * Holds the message body of a log entry; object data and trace both default to null, so callers
 * may leave either out when constructing it.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class LogRequestLakeField(
    @SerialName("msg") val message: String,
    @SerialName("object_data") val logData: List<Map<String, JsonElement>>? = null,
    val trace: String? = null
)
