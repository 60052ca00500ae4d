/*
 * Pairs a PermissionResult with an Event of the given type; toString shows only the result, not
 * the type.
 */
package events

import events.model.Event
import events.model.EventType
import plugin.base.model.PermissionResult

/**
 * Represents an event of permission handler
 */
internal class PermissionEvent(
    eventType: EventType,
    val result: PermissionResult
) : Event(eventType) {
    override fun toString(): String {
        return "PermissionEvent(result=$result)"
    }
}
