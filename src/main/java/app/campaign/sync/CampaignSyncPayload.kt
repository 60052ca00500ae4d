package app.campaign.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Model for the request body of the sync API.
 */
@Serializable
@SerialName("com.moengage.rtt.internal.model.network.CampaignSyncPayload")
internal data class CampaignSyncPayload(
    @SerialName("last_sync_time")
    val lastSyncTime: Long,
    @SerialName("campaign_ids")
    val campaignIds: List<String>,
    @SerialName("query_params")
    val queryParams: JsonObject
)
