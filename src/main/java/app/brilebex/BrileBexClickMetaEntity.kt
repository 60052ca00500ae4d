/*
 * Click record holding campaign info, a timestamp and metadata strings.
 */
package app.brilebex

data class BrileBexClickMetaEntity(
    val id: Int = -1,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: String,
    val meta: String
)
