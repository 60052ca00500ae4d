package app.campaign.api

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import context.CampaignContext
import kotlinx.serialization.json.J_2
import model.CampaignExtras
import types.InAppType

/**
 * This model class represents the data object for a campaign request.
 */
internal class CampaignRequest(
    baseRequest: BaseRequest,
    val campaignId: String,
    val tag: String? = null,
    val segments: Set<String>? = null,
    val extras: CampaignExtras? = null,
    val settings: CampaignContext? = null,
    val deviceType: DeviceType,
    val config: InAppType? = null,
    val userIdentifiers: J_2
) : BaseRequest(baseRequest)
