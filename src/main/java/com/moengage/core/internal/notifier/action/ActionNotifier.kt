/*
 * Turns tracked user attributes and events into ActionData payloads and broadcasts them to the
 * ActionObserver instances in a shared set. Each tracking call builds a data map, logs it, then
 * passes it to notifyObservers, which walks the set while holding its lock. Every method catches
 * and logs any Throwable, so failures never reach the caller.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.data.events.transformEventAttributesForEvaluationPackage
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import java.util.Collections
import org.json.JSONObject

internal class ActionNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_ActionNotifier"

    /**
     * The synchronized wrapper guards only single add and remove calls, not iteration, so
     * notifyObservers locks on this same object. An observer registered twice is held once.
     */
    private val observers: MutableSet<ActionObserver> =
        Collections.synchronizedSet(mutableSetOf<ActionObserver>())

    fun addObserver(observer: ActionObserver) {
        try {
            observers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag addObserver() : " }
        }
    }

    fun removeObserver(observer: ActionObserver) {
        try {
            observers.remove(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag removeObserver() : " }
        }
    }

    fun onUserAttributeTracked(attribute: Attribute) {
        try {
            val map = buildDataMap {
                put("name", attribute.name)
                put("value", attribute.value)
                // The datatype is worked out from the runtime value and stored as its string form.
                put("datatype", attribute.value.getDataType().toString())
            }
            sdkInstance.logger.log { "$tag onUserAttributeTracked() : Data: $map" }
            notifyObservers(ActionData(Action.USER_ATTRIBUTE_TRACKED, true, map))
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag onUserAttributeTracked() : " }
        }
    }

    fun onEventTracked(event: Event) {
        try {
            val transformedAttributes = transformEventAttributesForEvaluationPackage(event.attributes)
            val map = buildDataMap {
                put("eventName", event.name)
                put("eventAttributes", event.attributes)
                // The same transformed attributes go under two keys, so observers reading either
                // key see identical data.
                put("eventAttributeTransformed", transformedAttributes)
                put("eventFormattedAttribute", transformedAttributes)
                put("isInteractive", event.isInteractiveEvent)
                // If building this JSONObject throws, the outer catch logs the error and no
                // observer is notified for this event.
                put("datapoint", JSONObject(event.dataPoint))
            }
            sdkInstance.logger.log { "$tag onEventTracked() : Data: $map" }
            notifyObservers(ActionData(Action.EVENT_TRACKED, true, map))
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag onEventTracked() : " }
        }
    }

    private fun notifyObservers(data: ActionData) {
        try {
            sdkInstance.logger.log { "$tag notifyObservers() : Notifying observers - $data" }
            synchronized(observers) {
                observers.forEach {
                    try {
                        // Each observer call has its own try, so one observer that throws does not
                        // stop the others from receiving the data.
                        it.onAction(data)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e) { "$tag notifyObservers() : " }
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag notifyObservers() : " }
        }
    }
}
