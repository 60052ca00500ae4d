/*
 * Attaches a PushToken to an Event of the given type; toString prints only the token.
 */
package events

import events.model.Event
import events.model.EventType
import push.service.PushToken

/**
 * Represents an event of push token
 */
internal class TokenEvent(
    eventType: EventType,
    val token: PushToken
) : Event(eventType) {
    override fun toString(): String {
        return "TokenEvent(token=$token)"
    }
}
