/*
 * Serializable metadata listing integration entries, carried optionally inside the config request
 * payload.
 */
package com.moengage.core.internal.model.network.config

import com.moengage.core.internal.model.IntegrationMeta
import kotlinx.serialization.Serializable

@Serializable
internal data class ConfigMeta(val integrations: List<IntegrationMeta>)
