/*
 * Serializable unregistration body, with device meta under "meta" and free-form query parameters
 * kept as a JSON object under "query_params".
 */
package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.data.DeviceMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class UnRegisterUserPayload(
    @SerialName("meta")
    val meta: DeviceMeta,
    @SerialName("query_params")
    val queryParams: JsonObject
)
