/*
 * Holds the top-level serializable log body: the list of log entries together with a JSON object
 * written under query_params.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class LogRequestPayload(
    val logs: List<LogRequestField>,
    @SerialName("query_params") val queryParams: JsonObject
)
