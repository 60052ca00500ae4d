/*
 * Config request body: query params are arbitrary JSON serialized under the key "query_params",
 * and meta defaults to null when omitted.
 */
package com.moengage.core.internal.model.network.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class ConfigPayload(
    @SerialName("query_params") val queryParams: JsonElement,
    val meta: ConfigMeta? = null
)
