/*
 * Holds the state of a trigger campaign: its id, module, JSON path definition, timing limits and
 * the last primary event seen.
 */
package app.trigger

import com.moengage.core.internal.model.Event
import app.campaign.CampaignModule
import org.json.JSONObject

data class TriggerCampaignEntity(
    val campaignId: String,
    val campaignModule: CampaignModule,
    val campaignPath: JSONObject,
    val primaryEventTime: Long,
    val campaignExpiryTime: Long,
    val allowedDurationForSecondaryCondition: Long,
    var lastPerformedPrimaryEvent: Event?
)
