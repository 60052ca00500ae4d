/*
 * Bundles a token with its user identifier and an active flag.
 */
package com.moengage.core.internal.authorization

internal data class JwtTokenData(
    val token: String,
    val userIdentifier: String,
    val isActive: Boolean
)
