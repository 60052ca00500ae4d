package app.campaign.api

import com.moengage.core.internal.model.network.BaseRequest
import model.CampaignStat

/**
 * This model class represents data object of a campaign stats request.
 */
internal class StatRequest(request: BaseRequest, val stat: CampaignStat) :
    BaseRequest(request) {
    /**
     * Same literal as SessionAttributesRequest.sdkVersion; keep the two in step.
     */
    val sdkVersion = "9.5.0"
}
