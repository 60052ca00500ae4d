package plugin.base.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Payload data associated with an instance.
 */
@Serializable
@SerialName("com.moengage.plugin.base.internal.model.PayloadData")
internal data class PayloadData(
    @SerialName("accountMeta") val instanceMeta: InstanceMeta,
    @SerialName("data") val data: JsonObject?,
)
