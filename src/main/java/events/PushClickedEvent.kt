/*
 * Attaches an AccountPayload to an Event of the given type; toString prints only the payload.
 */
package events

import events.model.Event
import events.model.EventType
import plugin.base.model.AccountPayload

/**
 * Represents a push clicked event
 */
internal class PushClickedEvent(
    eventType: EventType,
    val payload: AccountPayload,
) : Event(eventType) {
    override fun toString(): String {
        return "PushClickedEvent(payload=$payload)"
    }
}
