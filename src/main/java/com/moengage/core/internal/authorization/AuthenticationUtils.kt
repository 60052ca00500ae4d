/*
 * Turns server authentication error responses into public AuthenticationFailure objects and parses
 * the numeric part of error code strings. getAuthenticationErrorFromResponse always reports the
 * JWT type with the instance's account meta, and builds JWT details from the response's mapped
 * code, identifier, token and message.
 */
package com.moengage.core.internal.authorization

import authentication.AuthenticationErrorCode
import authentication.AuthenticationErrorDetails
import authentication.AuthenticationFailure
import authentication.AuthenticationType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.authentication.AuthenticationErrorResponse
import com.moengage.core.internal.utils.CoreUtils

internal fun getErrorCodeFromFromErrorString(errorCode: String): Int? {
    // Example: "E_4030" gives 4030. "1001" has no prefix, so substringAfter returns it whole and
    // the result is 1001. "E_x" fails toInt, and runCatching turns that into null.
    return errorCode
        .runCatching {
            substringAfter("E_")
                .toInt()
        }
        .getOrNull()
}

internal fun getAuthenticationErrorFromResponse(
    error: AuthenticationErrorResponse,
    sdkInstance: SdkInstance
): AuthenticationFailure {
    val accountMeta = CoreUtils.accountMetaForInstance(sdkInstance)
    val type = AuthenticationType.JWT
    val code = mapErrorCodeToError(error.code)
    val details = AuthenticationErrorDetails.Jwt(
        code,
        userIdentifier = error.userIdentifier,
        token = error.token,
        errorMessage = error.message
    )
    return AuthenticationFailure(
        accountMeta,
        type,
        details
    )
}

internal fun mapErrorCodeToError(errorCode: String): AuthenticationErrorCode {
    // Matches the whole string exactly; any code not listed, including the value of
    // ERROR_CODE_UNKNOWN, falls to UNKNOWN.
    return when (errorCode) {
        ERROR_CODE_INVALID_SIGNATURE -> AuthenticationErrorCode.INVALID_SIGNATURE
        ERROR_CODE_DECRYPTION_FAILED -> AuthenticationErrorCode.DECRYPTION_FAILED
        ERROR_CODE_IDENTIFIER_MISMATCH -> AuthenticationErrorCode.IDENTIFIER_MISMATCH
        ERROR_CODE_HEADER_TYPE_INCOMPATIBLE -> AuthenticationErrorCode.HEADER_TYPE_INCOMPATIBLE
        ERROR_CODE_TIME_CONSTRAINT_FAILURE -> AuthenticationErrorCode.TIME_CONSTRAINT_FAILURE
        ERROR_CODE_PAYLOAD_CONTENT_MISSING -> AuthenticationErrorCode.PAYLOAD_CONTENT_MISSING
        "1001", "1002" -> AuthenticationErrorCode.TOKEN_NOT_AVAILABLE
        else -> AuthenticationErrorCode.UNKNOWN
    }
}

internal const val ERROR_CODE_INVALID_SIGNATURE = "E_4030"

internal const val ERROR_CODE_DECRYPTION_FAILED = "E_4000"

internal const val ERROR_CODE_IDENTIFIER_MISMATCH = "E_4031"

internal const val ERROR_CODE_HEADER_TYPE_INCOMPATIBLE = "E_4001"

internal const val ERROR_CODE_TIME_CONSTRAINT_FAILURE = "E_4010"

internal const val ERROR_CODE_PAYLOAD_CONTENT_MISSING = "E_4002"

internal const val ERROR_CODE_UNKNOWN = "E_4050"
