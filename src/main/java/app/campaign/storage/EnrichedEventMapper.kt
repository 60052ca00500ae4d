/*
 * Converts an Event to and from the JSON kept in the last_primary_event column, storing its name
 * and attributes under two fixed keys.
 */
package app.campaign.storage

import com.moengage.core.internal.model.Event
import org.json.JSONObject

private const val enrichedEventNameKey = "enrichedEventName"
private const val enrichedEventAttributeKey = "enrichedEventAttribute"

fun toEnrichedEventJson(event: Event?): JSONObject {
    if (event == null) return JSONObject()

    val enrichedEventJson = JSONObject()
        .put(enrichedEventNameKey, event.name)
        .put(enrichedEventAttributeKey, JSONObject(event.attributes.toString()))

    return enrichedEventJson
}

fun fromEnrichedEventJson(event: JSONObject): Event? {
    // An object without the name key, such as the empty object written for a null event, maps back
    // to null.
    if (event.has(enrichedEventNameKey).not()) {
        return null
    }

    val name = event.getString(enrichedEventNameKey)
    // A missing attribute object becomes an empty one.
    val attribute = event.optJSONObject(enrichedEventAttributeKey) ?: JSONObject()

    return Event(name, attribute)
}
