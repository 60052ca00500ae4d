package com.moengage.core.internal.rest

import android.net.Uri
import com.moengage.core.internal.model.NetworkDataEncryptionKey
import com.moengage.core.internal.rest.interceptor.Interceptor
import kotlinx.serialization.json.J_2

/**
 * A class that represents a REST request.
 */
data class Request(
    /** The type of the request. */
    val requestType: RequestType,
    /** The headers to include in the request. */
    val headers: Map<String, String>,
    /**
     * The optional body of the request.
     */
    val requestBody: J_2? = null,
    /** The content type of the request. */
    val contentType: String,
    /** The URI of the request. */
    val uri: Uri,
    /** The timeout of the request. */
    val timeOut: Int,
    /** Flag indicating whether to log the request. */
    val shouldLogRequest: Boolean,
    /** List of interceptors to process the request. */
    val interceptors: List<Interceptor>,
    /** Encryption key to secure message data */
    val networkDataEncryptionKey: NetworkDataEncryptionKey,
    /** Flag to decide on closing the network connection after the request. */
    val shouldCloseConnectionAfterRequest: Boolean,
    /** Flag to decide on authentication of the request. */
    val shouldAuthenticateRequest: Boolean,
)
