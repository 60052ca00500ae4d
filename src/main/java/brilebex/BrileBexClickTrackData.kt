/*
 * Models one tracked click as its campaign info plus the time of the click.
 */
package brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded keys are moeq and timestamp, not the Kotlin property names.
 */
@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.BrileBexClickTrackData")
internal data class BrileBexClickTrackData(
    @SerialName("moeq") val campaignInfo: String,
    @SerialName("timestamp") val clickTimestamp: Long
)
