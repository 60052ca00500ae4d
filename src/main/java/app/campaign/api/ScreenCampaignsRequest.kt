package app.campaign.api

import campaign.CampaignModel
import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.J_2

/**
 * This model class represents the data object for a screen campaigns request.
 */
internal class ScreenCampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<CampaignModel> = emptyList(),
    val screenName: String,
    val contexts: Set<String> = emptySet(),
    val deviceType: DeviceType,
    val userIdentifiers: J_2
) : BaseRequest(baseRequest)
