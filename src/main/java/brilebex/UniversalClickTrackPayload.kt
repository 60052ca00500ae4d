/*
 * Top-level click tracking body that combines metadata, tracking data and optional debug info
 * under snake_case JSON keys.
 */
package brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload")
internal data class UniversalClickTrackPayload(
    @SerialName("meta_data") val metaData: BrileBexClickTrackMetaData,
    @SerialName("tracking_data") val trackingData: BrileBexClickTrackData,
    @SerialName("debug_meta") val debugMeta: JsonObject? = null
)
