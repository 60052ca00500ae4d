/*
 * Checks that personalization attribute maps contain their required keys and sends each valid map
 * as an event through EventTrackingHelper. trackExperienceEvent2 and trackOfferingEvent2 only
 * submit Job objects to the instance's task handler. The private workers run inside those jobs,
 * log what they will send, and track maps that pass isExperienceContext or isOfferingContext. For
 * a map missing a key, they pass an UnsupportedOperationException to validate instead. Errors
 * inside the workers are caught and logged.
 */
package campaigns.personalize.internal

import android.content.Context
import campaigns.tracking.EventTrackingHelper
import campaigns.utils.buildProperties
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance

private const val TAG_UTILS = "CAMPAIGNS_CORE_1.3.0_Utils"

/**
 * Only key presence is checked; the values stored under "experience" and "cid" are never
 * inspected.
 */
internal fun isExperienceContext(attributes: Map<String, Any>): Boolean {
    return attributes.containsKey("experience") && attributes.containsKey("cid")
}

/**
 * All five offering and decision-policy keys must be present; a map missing any one of them, e.g.
 * moe_decision_policy_name, is rejected.
 */
internal fun isOfferingContext(attributes: Map<String, Any>): Boolean {
    return attributes.containsKey("moe_offering_id") &&
        attributes.containsKey("moe_offering_name") &&
        attributes.containsKey("moe_offering_type") &&
        attributes.containsKey("moe_decision_policy_id") &&
        attributes.containsKey("moe_decision_policy_name")
}

internal fun trackExperienceEvent2(
    context: Context,
    sdkInstance: SdkInstance,
    eventName: String,
    attributes: List<Map<String, Any>>,
    isRtt: Boolean = false,
) {
    // Tracking happens when the submitted job runs, not during this call; an exception thrown by
    // submit itself is not caught here.
    sdkInstance.taskHandler.submit(Job("TRACK_EXPERIENCE_EVENT", false) {
        trackExperienceEvents(
            sdkInstance = sdkInstance,
            attributes = attributes,
            context = context,
            isRtt = isRtt,
            eventName = eventName,
        )
    })
}

/**
 * Each map becomes a separate event with the same eventName, so three valid maps give three
 * trackEvent calls. The loop sits inside one try, so a Throwable from any map, including one
 * raised by validate, skips the maps after it.
 */
private fun trackExperienceEvents(
    sdkInstance: SdkInstance,
    attributes: List<Map<String, Any>>,
    context: Context,
    isRtt: Boolean,
    eventName: String,
) {
    try {
        sdkInstance.logger.log {
            buildExperienceEventMessage(eventName, attributes)
        }
        attributes.forEach { attribute ->
            sdkInstance.logger.log {
                buildExperienceAttributesMessage(attribute)
            }
            if (isExperienceContext(attribute)) {
                EventTrackingHelper.trackEvent(
                    context = context,
                    eventName = eventName,
                    attribute = buildProperties(attribute, isRtt),
                    instanceId = sdkInstance.instanceMeta.instanceId,
                )
            } else {
                validate(
                    UnsupportedOperationException("Invalid `experience_context` attributes, one or more keys are missing")
                )
            }
        }
    } catch (ignore: Throwable) {
        sdkInstance.logger.log(1, ignore) {
            buildExperienceTrackErrorMessage()
        }
    }
}

private fun buildExperienceEventMessage(eventName: String, attributes: List<Map<String, Any>>): String {
    return "$TAG_UTILS trackExperienceEvent(): eventName: $eventName, will track ${attributes.size} events"
}

private fun buildExperienceAttributesMessage(attribute: Map<String, Any>): String {
    return "$TAG_UTILS trackExperienceEvent(): attributes: $attribute"
}

/**
 * Holds only the tag and function name; the Throwable is handed to the logger separately.
 */
private fun buildExperienceTrackErrorMessage(): String {
    return "$TAG_UTILS trackExperienceEvent(): "
}

/**
 * Submits the offering job first. A second job, an experience event named
 * MOE_PERSONALIZATION_MESSAGE_CLICKED, is queued only for MOE_OFFERING_CLICKED with non-empty
 * experienceAttributes, and it uses the same isRtt. The try here guards only the submitting.
 */
internal fun trackOfferingEvent2(
    context: Context,
    sdkInstance: SdkInstance,
    eventName: String,
    offeringAttributes: Map<String, Any>,
    isRtt: Boolean = false,
    experienceAttributes: Map<String, Any>? = null,
) {
    try {
        sdkInstance.taskHandler.submit(Job("TRACK_OFFERING_EVENT", false) {
            sendOfferingEvent(sdkInstance, offeringAttributes, context, eventName, isRtt)
        })
        if (eventName == "MOE_OFFERING_CLICKED") {
            if (experienceAttributes.isNullOrEmpty()) {
                // The message clicked event is tracked only when experience attributes are available
                return
            }
            trackExperienceEvent2(
                context, sdkInstance, "MOE_PERSONALIZATION_MESSAGE_CLICKED", listOf(experienceAttributes), isRtt
            )
        }
    } catch (ignore: Throwable) {
        sdkInstance.logger.log(1, ignore) {
            buildOfferingClickEventMessage()
        }
    }
}

/**
 * Tracks at most one event: the whole offeringAttributes map when isOfferingContext passes,
 * otherwise nothing, with the missing-key error sent to validate.
 */
@Suppress("TooGenericExceptionCaught")
private fun sendOfferingEvent(
    sdkInstance: SdkInstance,
    offeringAttributes: Map<String, Any>,
    context: Context,
    eventName: String,
    isRtt: Boolean,
) {
    try {
        sdkInstance.logger.log {
            buildOfferingEventTrackingMessage(eventName, offeringAttributes)
        }
        if (isOfferingContext(offeringAttributes)) {
            EventTrackingHelper.trackEvent(
                context = context,
                eventName = eventName,
                attribute = buildProperties(offeringAttributes, isRtt),
                instanceId = sdkInstance.instanceMeta.instanceId,
            )
        } else {
            validate(
                UnsupportedOperationException("Invalid `offering_context` attributes, one or more keys are missing")
            )
        }
    } catch (ignore: Throwable) {
        sdkInstance.logger.log(1, ignore) {
            buildOfferingEventTrackingErrorMessage()
        }
    }
}

private fun buildOfferingEventTrackingMessage(eventName: String, attribute: Map<String, Any>): String {
    // The count shown here is the number of keys in the attribute map.
    return "$TAG_UTILS trackOfferingEvent(): eventName: $eventName, will track ${attribute.size}" +
        ", events attributes: $attribute"
}

private fun buildOfferingEventTrackingErrorMessage(): String {
    return "$TAG_UTILS trackOfferingEvent(): "
}

private fun buildOfferingClickEventMessage(): String {
    return "$TAG_UTILS trackOfferingEvent(): "
}
