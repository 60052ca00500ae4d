package app.campaign.api

import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.JsonObject

/**
 * This model class represents the data object for a payload request.
 */
internal class PayloadRequest(
    baseRequest: BaseRequest,
    val payload: JsonObject,
    val queryParams: JsonObject,
    val meta: JsonObject,
    val requestId: String
) : BaseRequest(baseRequest)
