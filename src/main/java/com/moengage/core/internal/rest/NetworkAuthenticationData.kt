/*
 * Serializable sealed authentication data for network requests, here a JWT token paired with an
 * identifier.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("authData")
sealed class NetworkAuthenticationData {

    @Serializable
    data class Jwt(val token: String, val identifier: String) : NetworkAuthenticationData()
}
