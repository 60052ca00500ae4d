/*
 * Unregistration counterpart of the registration request, carrying the meta and query-parameter
 * payload in place of device data.
 */
package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.BaseRequest

internal data class UnRegisterUserRequest(
    val baseRequest: BaseRequest,
    val requestId: String,
    val payload: UnRegisterUserPayload,
    val data: String
) : BaseRequest(baseRequest = baseRequest)
