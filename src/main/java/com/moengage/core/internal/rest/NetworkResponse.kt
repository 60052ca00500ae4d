/*
 * Sealed serializable base whose subtypes each expose the response headers by name.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

@Serializable
sealed class NetworkResponse {

    abstract val responseHeaders: Map<String?, List<String>>
}
