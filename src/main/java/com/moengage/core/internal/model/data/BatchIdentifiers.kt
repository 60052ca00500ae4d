/*
 * Defines a kotlinx.serialization model that maps a user id, current and previous identity maps,
 * and two anonymous ids to snake_case JSON keys.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset can be decoded, and unless the Json instance sets
 * encodeDefaults, null fields are left out when encoding.
 */
@Serializable
internal data class BatchIdentifiers(
    @SerialName("moe_user_id") val moeUserId: String? = null,
    @SerialName("user_identities") val userIdentities: Map<String, String>? = null,
    @SerialName("previous_identities") val previousIdentities: Map<String, String>? = null,
    @SerialName("segment_id") val segmentAnonymousId: String? = null,
    @SerialName("m_particle_id") val mParticleAnonymousId: String? = null,
)
