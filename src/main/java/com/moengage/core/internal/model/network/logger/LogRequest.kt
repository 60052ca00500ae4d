/*
 * Builds a request from an existing BaseRequest plus the log payload that it carries.
 */
package com.moengage.core.internal.model.network.logger

import com.moengage.core.internal.model.network.BaseRequest

internal class LogRequest(
    request: BaseRequest,
    val payload: LogRequestPayload
) : BaseRequest(request)
