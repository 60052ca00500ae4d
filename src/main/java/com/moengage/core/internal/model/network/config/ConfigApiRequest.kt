/*
 * Extends a base request, passed to the parent constructor, with the config payload to send.
 */
package com.moengage.core.internal.model.network.config

import com.moengage.core.internal.model.network.BaseRequest

internal class ConfigApiRequest(baseRequest: BaseRequest, val payload: ConfigPayload) : BaseRequest(baseRequest)
