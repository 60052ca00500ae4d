package com.moengage.core.internal.rest.interceptor

import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.rest.InterceptorResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import java.security.InvalidKeyException

/**
 * Intercepts a Network Call to authorize device in case of failure due to authorization.
 */
internal class AuthorizationFailureInterceptor(
    private val authenticationHandler: AuthenticationHandler
) : Interceptor {

    private val tag = "Core_RestClient_AuthorizationFailureInterceptor"

    /**
     * Triggers device authorization when the network call failed due to authorization,
     * then proceeds with the request.
     *
     * @param chain The interceptor chain.
     * @return The intercepted response.
     */
    @Throws(InvalidKeyException::class)
    override fun intercept(chain: Interceptor.Chain): InterceptorResponse {
        chain.debugLog(tag, "intercept(): Will Retry to authorize request if required ")
        when (val response = chain.interceptorRequest().response) {
            is ResponseSuccess -> {
                // A successful response clears the handler's failure count.
                authenticationHandler.resetFailureCount()
            }
            is ResponseFailure -> {
                // Only a 401 or 403 that also carries the auth error header counts as an
                // authorization failure. Any other failure code passes through untouched.
                val tokenDefaultErrorResponses = listOf(401, 403)
                if (response.errorCode in tokenDefaultErrorResponses &&
                    response.responseHeaders.containsKey("MOENGAGE-AUTH-ERROR-CODE")
                ) {
                    chain.debugLog(tag, "intercept(): API Unauthorised response, try to authorize device")
                    // A failure without authentication data is not reported to the handler.
                    response.authenticationData?.let {
                        authenticationHandler.onAuthenticationFailure(it)
                    }
                }
            }
            else -> {
                chain.debugLog(tag, "intercept(): API Unknown response")
            }
        }
        // Every branch ends here, so the request always continues down the chain.
        return chain.proceed(chain.interceptorRequest())
    }
}
