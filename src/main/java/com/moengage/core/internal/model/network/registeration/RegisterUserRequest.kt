/*
 * Carries one registration request: a request id, the device data payload and a data string, with
 * the given base request passed up to its parent.
 */
package com.moengage.core.internal.model.network.registeration

import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.model.network.data.DeviceDataPayload

internal data class RegisterUserRequest(
    val baseRequest: BaseRequest,
    val requestId: String,
    val payload: DeviceDataPayload,
    val data: String
) : BaseRequest(baseRequest = baseRequest)
