/*
 * Records a named event with JSON attributes, deriving at construction a data-point string, a
 * timestamp and an interactive flag from them.
 */
package com.moengage.core.internal.model

import com.moengage.core.internal.CoreEvaluator
import com.moengage.core.internal.data.events.getDataPointJson
import com.moengage.core.internal.serializers.JSONObjectSerializer
import com.moengage.core.internal.utils.currentMillis
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject

@Serializable
internal class Event(
    val name: String,
    @Serializable(with = JSONObjectSerializer::class)
    val attributes: JSONObject
) {

    /**
     * Transient, so it is left out of the serialized form and rebuilt from name and attributes; it
     * must stay declared above isInteractiveEvent, which reads it.
     */
    @Transient
    val dataPoint = getDataPointJson(name, attributes).toString()
    val time: Long = currentMillis()
    val isInteractiveEvent: Boolean = CoreEvaluator().isInteractiveEvent(dataPoint)

    /**
     * Leaves out dataPoint and time.
     */
    override fun toString(): String {
        return "Event{" +
            "name='" + name + '\'' +
            ", attributes=" + attributes +
            ", isInteractiveEvent=" + isInteractiveEvent +
            '}'
    }
}
