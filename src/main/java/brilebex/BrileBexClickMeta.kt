/*
 * Click record that pairs campaign info and a timestamp with request metadata and optional retry
 * diagnostics.
 */
package brilebex

internal data class BrileBexClickMeta(
    val id: Int = -1,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: BrileBexClickDebugMetaData?,
    val metaData: BrileBexClickMetaData
)
