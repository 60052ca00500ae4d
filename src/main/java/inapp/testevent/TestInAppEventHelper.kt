/*
 * Reports steps of a test in-app campaign as TestInAppEventData records. Each record pairs a fixed
 * event name with optional attributes gathered in a StringArrayEvaluator and uses
 * S6_2.Y(sdkInstance) as its common payload. The delivery, trigger and shown methods first read
 * the reference from m4_2.a(sdkInstance).z() and return quietly when it is missing or names
 * another campaign. The session, show-in-app, nudge and activity-launch methods send without that
 * check. The track methods all end in sendTestInAppEvent, while the two evaluation callbacks pass
 * their record to m4_2.f(sdkInstance).p and then call m4_2.h(sdkInstance).b0(context).
 */
package inapp.testevent

import android.content.Context
import campaign.CampaignModel
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.S6_2
import com.moengage.inapp.internal.m4_2
import evaluation.CampaignEvaluationFailure
import org.json.JSONObject
import position.InAppPosition
import session.SessionTerminationType
import testinapp.StringArrayEvaluator
import testinapp.TestInAppEventData

internal object TestInAppEventHelper {

    /**
     * Every log message built in this object starts with this prefix.
     */
    private const val TAG = "InApp_9.5.0_TestInAppEventHelper"

    /**
     * Sends DELIVERY_FAILURE with the given reason, but only when campaignId matches the
     * reference's campaignId. If campaignId is left at its null default, the match holds only when
     * the reference's campaignId is also null.
     */
    fun trackDeliveryFunnelEvent(
        sdkInstance: SdkInstance,
        reason: String,
        campaignId: String? = null
    ) {
        val testInAppReferenceInfo = m4_2.a(sdkInstance).z()

        // The comparison is plain equality, so null equals null. A missing reference and a
        // different campaign both end the call with nothing logged.
        if (testInAppReferenceInfo == null || testInAppReferenceInfo.campaignId != campaignId) return

        sdkInstance.logger.log { "$TAG trackDeliveryFunnelEvent(): Track Delivery Funnel Event for CampaignId:$campaignId ,Reason: $reason" }

        val eventAttribute = StringArrayEvaluator()
        eventAttribute.addString("reason", reason)

        sendTestInAppEvent(
            sdkInstance, TestInAppEventData(
                "DELIVERY_FAILURE",
                eventAttribute,
                S6_2.Y(sdkInstance)
            )
        )
    }

    /**
     * Uses the same campaign match as trackDeliveryFunnelEvent and also attaches the ids under
     * "cids". For example, reason "r" with ids [c1, c2] yields reason=r and cids=[c1, c2].
     */
    fun trackDeliveryFunnelEventWithHighPriorityCampaigns(
        sdkInstance: SdkInstance,
        reason: String,
        campaignId: String? = null,
        highPriorityCampaignIds: List<String>
    ) {
        val testInAppReferenceInfo = m4_2.a(sdkInstance).z()

        if (testInAppReferenceInfo == null || testInAppReferenceInfo.campaignId != campaignId) return

        sdkInstance.logger.log { "$TAG trackDeliveryFunnelEventWithHighPriorityCampaigns(): Track Delivery Funnel Event for CampaignId:$campaignId, Reason: $reason, highPriorityCampaignIds: $highPriorityCampaignIds" }

        val eventAttributes = StringArrayEvaluator()
        eventAttributes.addString("reason", reason)
        eventAttributes.addStrings(
            "cids",
            highPriorityCampaignIds
        )

        sendTestInAppEvent(
            sdkInstance,
            TestInAppEventData(
                "DELIVERY_FAILURE",
                eventAttributes,
                S6_2.Y(sdkInstance)
            )
        )
    }

    /**
     * Reports how one event affected the test campaign. Nothing is sent unless that campaign is
     * among triggerCampaigns. If it also appears in filteredCampaigns,
     * TRIGGER_TEST_INAPP_EVENT_TRIGGERED is sent; otherwise
     * TRIGGER_TEST_INAPP_CONDITION_EVALUATION_FAIL is sent. Both carry the event name and
     * enrichedAttributes.
     */
    fun trackEventTrigger(
        sdkInstance: SdkInstance,
        event: Event,
        triggerCampaigns: List<CampaignModel>,
        filteredCampaigns: List<CampaignModel>,
        enrichedAttributes: JSONObject
    ) {
        // Only a missing reference returns here. The campaign match happens in the candidate
        // checks below.
        val testInAppReferenceInfo = m4_2.a(sdkInstance).z() ?: return
        sdkInstance.logger.log { "$TAG trackEventTrigger(): Track Event: $event" }

        // If trigger candidates are empty, the test in-app was not a candidate.
        if(triggerCampaigns.isEmpty()) return

        // Check if the test campaign was a candidate for the current event
        val isSelectedCampaignCandidate: Boolean =
            triggerCampaigns.any { it.campaign.campaignId == testInAppReferenceInfo.campaignId }

        if (!isSelectedCampaignCandidate) return

        // Example: with test id c1, triggerCampaigns [c1, c2] and filteredCampaigns [c2], this is
        // false, so the condition-failure event is sent.
        val isTestInAppFinalCandidate: Boolean =
            filteredCampaigns.any { it.campaign.campaignId == testInAppReferenceInfo.campaignId }

        val data = StringArrayEvaluator()
        data.addString("trigger_event", event.name)
        data.addJson("event_attributes", enrichedAttributes)

        sdkInstance.logger.log { "$TAG Condition Evaluation Status for Event ${event.name} - $isTestInAppFinalCandidate" }
        if(isTestInAppFinalCandidate) {
            sendTestInAppEvent(
                sdkInstance,
                TestInAppEventData(
                    "TRIGGER_TEST_INAPP_EVENT_TRIGGERED",
                    data,
                    S6_2.Y(sdkInstance)
                )
            )
        } else {
            sendTestInAppEvent(
                sdkInstance, TestInAppEventData(
                    "TRIGGER_TEST_INAPP_CONDITION_EVALUATION_FAIL",
                    data,
                    S6_2.Y(sdkInstance)
                )
            )
        }
    }

    fun trackInAppShownEvent(sdkInstance: SdkInstance, campaignId: String) {
        val testInAppReferenceInfo = m4_2.a(sdkInstance).z()

        // Because of ?., a missing reference makes the left side null. Null never equals the
        // non-null campaignId, so the method returns.
        if (testInAppReferenceInfo?.campaignId != campaignId) return

        sdkInstance.logger.log { "$TAG trackInAppShownEvent(): Track InApp Shown Event - $campaignId" }

        sendTestInAppEvent(
            sdkInstance, TestInAppEventData(
                "TEST_INAPP_SHOWN",
                commonPayload = S6_2.Y(sdkInstance)
            )
        )
    }

    /**
     * Sends without any reference or campaign check and attaches no attributes.
     */
    fun trackSessionChangedEvent(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "$TAG trackSessionChangedEvent(): " }
        sendTestInAppEvent(
            sdkInstance, TestInAppEventData(
                "MOE_USER_SESSION_CHANGED",
                commonPayload = S6_2.Y(sdkInstance)
            )
        )
    }

    /**
     * The reason is the enum constant's name lowercased, so a constant FOO_BAR is sent as foo_bar.
     * Kotlin's lowercase() ignores the device locale.
     */
    fun trackSessionTerminationEvent(
        sdkInstance: SdkInstance,
        sessionTerminationType: SessionTerminationType
    ) {
        sdkInstance.logger.log { "$TAG trackSessionTerminationEvent(): Session Termination Reason $sessionTerminationType" }
        val eventAttributes = StringArrayEvaluator()
        eventAttributes.addString(
            "reason",
            sessionTerminationType.name.lowercase()
        )

        sendTestInAppEvent(
            sdkInstance, TestInAppEventData(
                "TEST_INAPP_SESSION_TERMINATED",
                eventAttributes,
                commonPayload = S6_2.Y(sdkInstance)
            )
        )
    }

    /**
     * Sends without a reference check, like trackSessionChangedEvent.
     */
    fun trackShowInAppCalledEvent(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "$TAG trackShowInAppCalledEvent(): " }
        sendTestInAppEvent(
            sdkInstance, TestInAppEventData(
                "SHOW_INAPP_TRIGGERED",
                commonPayload = S6_2.Y(sdkInstance)
            )
        )
    }

    /**
     * Records the InAppPosition enum name under "position". Like the session methods, it does not
     * check the reference.
     */
    fun trackShowNudgeEvent(sdkInstance: SdkInstance, inAppPosition: InAppPosition) {
        sdkInstance.logger.log { "$TAG trackShowNudgeEvent(): $inAppPosition" }
        val eventAttributes = StringArrayEvaluator()
        eventAttributes.addString("position", inAppPosition.name)
        sendTestInAppEvent(
            sdkInstance, TestInAppEventData(
                "SHOW_NUDGE_TRIGGERED",
                eventAttributes,
                S6_2.Y(sdkInstance)
            )
        )
    }

    /**
     * Every track method ends here. It logs the record and passes it to m4_2.f(sdkInstance).C.
     * Because it is public, callers can also send a prebuilt TestInAppEventData directly.
     */
    fun sendTestInAppEvent(sdkInstance: SdkInstance, testInAppEventTrackingData: TestInAppEventData) {
        sdkInstance.logger.log { "$TAG trackTestInAppEvent(): $testInAppEventTrackingData" }
        m4_2.f(sdkInstance).C(testInAppEventTrackingData)
    }

    /**
     * When the test campaign's id is a key of campaigns, records
     * TRIGGER_TEST_INAPP_EVENT_TRIGGERED with empty attributes through p rather than
     * sendTestInAppEvent, then calls b0(context). Any throwable is caught and logged at level 1,
     * so it never reaches the caller.
     */
    fun onCampaignEvaluationSuccess(
        sdkInstance: SdkInstance,
        campaigns: Map<String, Event>,
        context: Context
    ) {
        // Track Event for Campaigns which follow event based triggers.
        // If a campaign fulfills the conditions for show triggering, that campaign id will be
        // mapped to show trigger event
        try {
            val testCampaignDetails =
                m4_2.a(sdkInstance).z() ?: return
            if (testCampaignDetails.campaignId != null && campaigns.containsKey(testCampaignDetails.campaignId)) {
                m4_2.f(sdkInstance).p(
                    TestInAppEventData(
                        "TRIGGER_TEST_INAPP_EVENT_TRIGGERED",
                        StringArrayEvaluator(),
                        S6_2.Y(sdkInstance)
                    )
                )
                // Show the test in-app
                m4_2.h(sdkInstance).b0(context)
                return
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$TAG onCampaignEvaluationSuccess(): " }
        }
    }

    /**
     * Counterpart of onCampaignEvaluationSuccess for failures. It copies the test campaign's
     * eventName and eventAttributes from its CampaignEvaluationFailure into a
     * TRIGGER_TEST_INAPP_CONDITION_EVALUATION_FAIL record, hands it to p, and still calls
     * b0(context) afterwards.
     */
    fun onTriggerEvaluationFailed(
        sdkInstance: SdkInstance,
        campaigns: Map<String, CampaignEvaluationFailure>,
        context: Context
    ) {
        try {
            val testCampaign =
                m4_2.a(sdkInstance).z() ?: return

            // No test campaign is configured currently
            if (testCampaign.campaignId == null) return

            val testCampaignFailureDetails = campaigns[testCampaign.campaignId]
            // If the map has no entry for the test campaign, only an empty log line is written.
            // Nothing is passed to p and b0 is not called.
            if (testCampaignFailureDetails == null) {
                sdkInstance.logger.log { "$TAG onTriggerEvaluationFailed(): " }
                return
            }

            val data = StringArrayEvaluator()
            data.addString(
                "trigger_event",
                testCampaignFailureDetails.eventName
            )
            data.addJson(
                "event_attributes",
                testCampaignFailureDetails.eventAttributes
            )

            m4_2.f(sdkInstance).p(
                TestInAppEventData(
                    "TRIGGER_TEST_INAPP_CONDITION_EVALUATION_FAIL",
                    data,
                    S6_2.Y(sdkInstance)
                )
            )
            // Show the test in-app
            m4_2.h(sdkInstance).b0(context)
        } catch (e: Throwable) {
            Logger.print(1, e) { "$TAG onTriggerEvaluationFailed(): " }
        }
    }

    /**
     * Submits its work to GlobalResources.executor instead of running it inline. For each instance
     * from SdkInstanceManager.getAllInstances(), it sends ACTIVITY_LAUNCHED without checking the
     * reference.
     */
    fun trackActivityLaunchEvent(context: Context) {
        GlobalResources.executor.execute {
            try {
                // The try wraps the whole loop, so a throwable from one instance also skips every
                // instance after it.
                SdkInstanceManager.getAllInstances().forEach { (_, sdkInstance) ->
                    // Sync Pending
                    if (!m4_2.d(sdkInstance).Z1()) {
                        sdkInstance.logger.log { "$TAG trackActivityLaunchEvent(): Meta sync is pending, Updating Test InAppCache" }
                        val testInAppCache =
                            m4_2.g(context, sdkInstance)
                        m4_2.a(sdkInstance).R(testInAppCache)
                    }
                    sdkInstance.logger.log { "$TAG trackActivityLaunchEvent(): Activity Launched" }

                    sendTestInAppEvent(sdkInstance, TestInAppEventData(
                        "ACTIVITY_LAUNCHED",
                        commonPayload = S6_2.Y(sdkInstance))
                    )
                }
            } catch (e: Throwable) {
                Logger.print(1, e) { "$TAG trackActivityLaunchEvent():" }
            }
        }
    }

}
