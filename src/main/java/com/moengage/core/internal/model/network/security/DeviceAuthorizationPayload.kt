/*
 * Serializable holder of one string field, encoded by kotlinx.serialization under the key data.
 */
package com.moengage.core.internal.model.network.security

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceAuthorizationPayload(val data: String)
