/*
 * Converts traffic source and user session values between the analytics models and their database
 * entity forms, copying each field one to one. The session mappers pass the nested traffic source
 * through the traffic source mappers, so a session that is stored and then read back keeps at most
 * one source.
 */
package com.moengage.core.internal.repository.utils

import com.moengage.core.internal.model.analytics.TrafficSource
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.model.database.entity.analytics.TrafficSourceEntity
import com.moengage.core.internal.model.database.entity.analytics.UserSessionEntity

internal fun TrafficSourceEntity.toTrafficSource(): TrafficSource {
    return TrafficSource(
        source = this.source,
        medium = this.medium,
        campaignName = this.campaignName,
        campaignId = this.campaignId,
        sourceUrl = this.sourceUrl,
        content = this.content,
        term = this.term,
        extras = this.extras,
    )
}

internal fun TrafficSource.toTrafficSourceEntity(): TrafficSourceEntity {
    return TrafficSourceEntity(
        source = this.source,
        medium = this.medium,
        campaignName = this.campaignName,
        campaignId = this.campaignId,
        sourceUrl = this.sourceUrl,
        content = this.content,
        term = this.term,
        extras = this.extras,
    )

}

internal fun UserSessionEntity.toUserSession(): UserSession {
    return UserSession(
        sessionId = sessionId,
        startTime = startTime,
        // The entity stores the traffic source as a list; only the first entry is used.
        source = source.firstOrNull()?.toTrafficSource(),
        lastInteractionTime = lastInteractionTime,
    )
}

/**
 * A null source is stored as an empty list and a present one as a one-item list. Reading it back
 * through toUserSession then returns the same source, or null.
 */
internal fun UserSession.toUserSessionEntity(): UserSessionEntity {
    return UserSessionEntity(
        sessionId = sessionId,
        startTime = startTime,
        source = listOfNotNull(source?.toTrafficSourceEntity()),
        lastInteractionTime = lastInteractionTime,
    )
}
