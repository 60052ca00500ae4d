package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class that represents a successful response.
 *
 * @param data The data returned by the response.
 * @param responseHeaders The headers of the response.
 */
@Serializable
@SerialName("success")
class ResponseSuccess internal constructor(
    /** The data returned by the response. */
    val data: String,
    /** The headers of the response. */
    override val responseHeaders: Map<String?, List<String>>
) : NetworkResponse() {
    /**
     * An alternate constructor for [ResponseSuccess] with the default headers.
     *
     * @param data The data returned by the response.
     */
    public constructor(
        data: String
    ) : this(
        data = data,
        responseHeaders = mapOf()
    )
}
