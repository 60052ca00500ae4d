package app.campaign.sync

import com.moengage.core.internal.model.network.BaseRequest

/**
 * Model which represents a campaign sync API request.
 */
internal class CampaignSyncRequest(
    baseRequest: BaseRequest,
    val payload: CampaignSyncPayload,
    isAuthEnabled: Boolean
) : BaseRequest(baseRequest, isAuthEnabled)
