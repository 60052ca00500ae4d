package app.campaign.api

import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.J_2

/**
 * This model class represents the data object for a payload request.
 */
internal class PayloadRequest(
    baseRequest: BaseRequest,
    val payload: J_2,
    val queryParams: J_2,
    val meta: J_2,
    val requestId: String
) : BaseRequest(baseRequest)
