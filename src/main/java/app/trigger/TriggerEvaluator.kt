package app.trigger

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.isNullOrEmpty
import com.moengage.core.internal.utils.currentMillis

import org.json.JSONObject

import triggermodel.CampaignEvaluationFailure
import triggermodel.CampaignPathInfo
import triggermodel.EvaluationResult
import triggermodel.TriggerPoint

internal class TriggerEvaluator(
    private val sdkInstance: SdkInstance
) {
    private val tag = "TriggerEvaluator_2.2.0_Evaluator"

    /**
     * Checks run in a fixed order: overall expiry, then secondary path expiry, then path
     * completion. An expired campaign reports CAMPAIGN_EXPIRED even if its path is complete.
     */
    fun evaluateCampaign(triggerPoint: TriggerPoint, campaignPathInfo: CampaignPathInfo): EvaluationResult {
        sdkInstance.logger.log {
            "$tag evaluateCampaign() : triggerPoint = $triggerPoint, pathInfo = $campaignPathInfo"
        }
        // Expiry is inclusive: an expiry equal to the current time already counts as expired.
        return if (campaignPathInfo.campaignExpiry <= currentMillis()) {
            sdkInstance.logger.log {
                "$tag evaluateCampaign(): campaign expired"
            }
            EvaluationResult.CAMPAIGN_EXPIRED
        } else if (hasCampaignSecondaryPathExpired(campaignPathInfo)) {
            sdkInstance.logger.log {
                "$tag evaluateCampaign(): secondary path expired"
            }
            EvaluationResult.SECONDARY_PATH_EXPIRED
        } else if (CampaignPathEvaluator(sdkInstance).isPathCompleted(triggerPoint, campaignPathInfo.campaignPath)) {
            sdkInstance.logger.log {
                "$tag evaluateCampaign(): campaign evaluated with success"
            }
            EvaluationResult.SUCCESS
        } else {
            sdkInstance.logger.log {
                "$tag evaluateCampaign(): campaign path not completed"
            }
            EvaluationResult.PATH_NOT_COMPLETED
        }
    }

    /**
     * Checks whether [event] has the given name and, if attributes are given, matching attributes.
     *
     * @param event Event to be checked.
     * @param eventNameToBeMatch Event name to be matched with that of the event.
     * @param eventAttributeToBeMatch Event attributes to be matched with those of the event; ignored when null or empty.
     * @return true if the event matches, false otherwise or on error.
     */
    fun evaluateEnrichedEvent(
        event: CampaignEvaluationFailure,
        eventNameToBeMatch: String,
        eventAttributeToBeMatch: JSONObject?
    ): Boolean {
        return try {
            sdkInstance.logger.log {
                "$tag evaluateEnrichedEvent() : event = $event, eventNameToBeMatch = $eventNameToBeMatch, eventAttributeToBeMatch = $eventAttributeToBeMatch"
            }
            // The name must match first; attributes are compared only when a non-empty filter is
            // given. Any throwable, including one from attribute matching, yields false.
            val matchResult = (event.name == eventNameToBeMatch
                    && (isNullOrEmpty(eventAttributeToBeMatch) || hasMatchingAttributes(sdkInstance, eventAttributeToBeMatch, event.attributes)))
            sdkInstance.logger.log {
                "$tag evaluateEnrichedEvent() : $matchResult"
            }
            matchResult
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) {
                "$tag evaluateEnrichedEvent() : "
            }
            false
        }
    }

    /**
     * Example: primaryEventTime 1,000,000 and secondaryPathWaitTime 300,000 expire once the
     * current time passes 1,360,000; at exactly 1,360,000 the path has not yet expired. If either
     * value is -1 it never expires.
     */
    fun hasCampaignSecondaryPathExpired(campaignPathInfo: CampaignPathInfo): Boolean {
        sdkInstance.logger.log {
            "$tag hasCampaignSecondaryPathExpired() :"
        }
        // -1 marks an unset value; one minute of grace is added to the wait time
        val hasCampaignSecondaryPathExpired = (campaignPathInfo.secondaryPathWaitTime != -1L
                && campaignPathInfo.primaryEventTime != -1L
                && (campaignPathInfo.primaryEventTime + campaignPathInfo.secondaryPathWaitTime + 1 * 60 * 1000) < currentMillis())
        sdkInstance.logger.log {
            "$tag hasCampaignSecondaryPathExpired() : $hasCampaignSecondaryPathExpired"
        }
        return hasCampaignSecondaryPathExpired
    }
}
