package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A class that represents a failed response.
 *
 * @param errorCode The error code of the response.
 * @param errorMessage The error message of the response.
 * @param responseHeaders The headers of the response.
 * @param authenticationData The authentication data of the response.
 */
@Serializable
@SerialName("failure")
class ResponseFailure internal constructor(
    /** The error code of the response. */
    val errorCode: Int,
    /** The error message of the response. */
    val errorMessage: String,
    /** The headers of the response. */
    override val responseHeaders: Map<String?, List<String>>,
    /** The authentication data of the response. */
    val authenticationData: NetworkAuthenticationData? = null,
) : NetworkResponse() {
    /**
     * An alternate constructor for [ResponseFailure] with the default headers.
     *
     * @param errorCode The error code of the response.
     * @param errorMessage The error message of the response.
     */
    public constructor(
        errorCode: Int,
        errorMessage: String
    ) : this(
        errorCode = errorCode,
        errorMessage = errorMessage,
        responseHeaders = emptyMap()
    )
}
