/*
 * Converts server campaign JSON into stored entities and in-memory models, and converts campaign
 * state to and from JSON. parseCampaignEntity validates the raw JSON, pulls out the indexed
 * columns and keeps the whole payload as a string. entityToCampaign later re-parses that string
 * through parseCampaignMeta, which calls the delivery, display, rule, frequency and context
 * parsers. The class keeps no state. Required keys are read with getX, which throws JSONException
 * when the key is missing, and optional keys are read with optX and a default.
 */
package app.cache

import com.moengage.core.internal.serializers.toJsonObject
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentSeconds
import com.moengage.core.internal.utils.jsonArrayToStringSet
import com.moengage.core.internal.utils.secondsFromIsoString
import com.moengage.inapp.internal.S6_2
import com.moengage.inapp.internal.exceptions.ParseException
import context.CampaignContext
import entity.CampaignEntity
import events.ClientEvent
import events.ScreenContext
import events.TestCampaignInfo
import campaign.CampaignMeta
import campaign.CampaignModel
import campaign.CampaignState
import campaign.DeliveryConfig
import campaign.DisplayConfig
import campaign.FrequencyCapping
import campaign.RuleConfig
import campaign.TriggerConfig
import org.json.JSONObject
import position.InAppPosition
import types.CampaignSubType
import types.InAppType

internal class CampaignJsonMapper {
    /**
     * jobId comes from the entity's id. The stored json must hold every key that parseCampaignMeta
     * reads with getString or getJSONObject, or this call throws.
     */
    fun entityToCampaign(campaign: CampaignEntity): CampaignModel = CampaignModel(
        jobId = campaign.id,
        campaignId = campaign.campaignId,
        campaignType = campaign.campaignType,
        campaignMeta = parseCampaignMeta(JSONObject(campaign.json)),
        status = campaign.status,
    )

    /**
     * parse campaign state
     */
    fun parseCampaignState(stateJson: JSONObject): CampaignState = CampaignState(
        showCount = stateJson.optLong("show_count", 0),
        lastShowTime = stateJson.optLong("last_show_time", 0),
        isClicked = stateJson.optBoolean("is_clicked", false)
    )

    /**
     * convert state to json
     */
    fun stateToJson(state: CampaignState): JSONObject {
        // These keys are the ones parseCampaignState reads back, so a round trip keeps all three
        // fields. put returns the same JSONObject, so the calls can be chained inside apply.
        return JSONObject().apply {
            put("show_count", state.showCount)
                .put("last_show_time", state.lastShowTime)
                .put("is_clicked", state.isClicked)
        }
    }

    /**
     * parse screen context
     */
    fun parseScreenContext(jsonObject: JSONObject): ScreenContext = ScreenContext(
        screenName = jsonObject.getString("screenName"),
        context = jsonArrayToStringSet(jsonObject.getJSONArray("context"))
    )

    /**
     * get expiry
     */
    // capped at 60 days (in seconds) from now
    fun computeExpirySeconds(campaignJson: JSONObject): Long =
        (currentSeconds() + 5184000L).coerceAtMost(
            campaignJson.getString("expiry_time").secondsFromIsoString()
        )

    /**
     * to in-app campaigns
     */
    fun entitiesToCampaigns(campaigns: List<CampaignEntity>): MutableList<CampaignModel> = campaigns.map {
        // Each entity re-parses its own stored JSON, so one malformed entry throws and aborts the
        // whole conversion.
        entityToCampaign(it)
    }.toMutableList()

    /**
     * convert campaign json to campaign entity
     */
    fun parseCampaignEntity(campaignJson: JSONObject): CampaignEntity {
        // Validation runs before any field is read, so a NON_INTRUSIVE campaign with no position
        // fails with ParseException and no entity is built.
        validatePosition(campaignJson)
        // The id is -1L here, and state starts at zero shows, zero last-show time and not clicked.
        // For expiry, an expiry_time 10 days ahead is kept as is, while one 90 days ahead becomes
        // now + 5184000. lastUpdatedTime records when parsing happened.
        return CampaignEntity(
            id = -1L,
            campaignId = campaignJson.getString("campaign_id"),
            campaignType = getCampaignType(campaignJson),
            status = campaignJson.getString("status"),
            templateType = campaignJson.getString("template_type"),
            state = CampaignState(0L, 0L, false),
            priority = getPriority(campaignJson),
            updatedTime = campaignJson.getString("updated_time").secondsFromIsoString(),
            expiry = computeExpirySeconds(campaignJson),
            lastUpdatedTime = currentSeconds(),
            json = campaignJson.toString()
        )
    }

    /**
     * get campaign type
     */
    fun getCampaignType(campaignJson: JSONObject): String = if (campaignJson.optJSONObject("trigger") != null) {
        // optJSONObject returns null when trigger is absent or is not an object, which gives
        // "general". A trigger object with session_condition gives "session", and one without it
        // gives "smart".
        if (campaignJson.getJSONObject("trigger").has("session_condition")) {
            "session"
        } else {
            "smart"
        }
    } else {
        "general"
    }

    /**
     * get priority
     */
    fun getPriority(campaignJson: JSONObject): Long =
        campaignJson.getJSONObject("delivery").getLong("priority")

    /**
     * to campaign meta
     */
    fun parseCampaignMeta(metaJson: JSONObject): CampaignMeta {
        // expiryTime here is the raw ISO value, not capped the way the entity's expiry is in
        // computeExpirySeconds.
        return CampaignMeta(
            campaignId = metaJson.getString("campaign_id"),
            campaignName = metaJson.getString("campaign_name"),
            expiryTime = metaJson.getString("expiry_time").secondsFromIsoString(),
            updatedTime = metaJson.getString("updated_time").secondsFromIsoString(),
            displayConfig = parseDisplayConfig(metaJson.optJSONObject("display")),
            templateType = metaJson.getString("template_type"),
            deliveryConfig = parseDeliveryConfig(metaJson.getJSONObject("delivery")),
            trigger = if (metaJson.has("trigger")) {
                // has() only checks that the key exists, so a trigger value that is not an object
                // makes getJSONObject throw.
                TriggerConfig(metaJson.getJSONObject("trigger"))
            } else {
                null
            },
            campaignContext = parseCampaignContext(metaJson.optJSONObject("campaign_context")),
            inAppType = if (metaJson.has("inapp_type")) {
                // The value is uppercased before the enum lookup, so case in the JSON does not
                // matter. A name with no matching constant makes valueOf throw
                // IllegalArgumentException.
                InAppType.valueOf(metaJson.getString("inapp_type").uppercase())
            } else {
                null
            },
            orientationSet = if (metaJson.has("orientations")) {
                // When orientations is absent, the result is the empty set below rather than null.
                S6_2.p1(metaJson.getJSONArray("orientations"))
            } else {
                emptySet()
            },
            campaignSubType = CampaignSubType.valueOf(
                metaJson.optString(
                    "campaign_sub_type",
                    CampaignSubType.GENERAL.toString()
                ).uppercase()
            ),
            position = if (metaJson.has("position")) {
                // Surrounding whitespace and case are removed before the lookup, and an unknown
                // name throws. parseCampaignEntity guarantees this key exists only for
                // NON_INTRUSIVE templates.
                InAppPosition.valueOf(
                    metaJson.getString("position").trim().uppercase()
                )
            } else {
                null
            },
            isTestCampaign = metaJson.optBoolean("is_test_campaign", false),
        )

    }

    /**
     * to delivery config
     */
    fun parseDeliveryConfig(deliveryJson: JSONObject): DeliveryConfig {
        // Both priority and fc_meta are required, so a delivery object without either one throws.
        return DeliveryConfig(
            priority = deliveryJson.getLong("priority"),
            frequencyCapping = parseFrequencyConfig(deliveryJson.getJSONObject("fc_meta"))
        )
    }

    /**
     * to display config
     */
    fun parseDisplayConfig(json: JSONObject?): DisplayConfig {
        if (json == null) {
            // A missing display object gives empty screen and context sets and delay -1L. Note
            // that parseRuleConfig(null) instead leaves contexts null.
            return DisplayConfig(RuleConfig(null, emptySet(), emptySet()), -1L)
        }
        // A display object without rules goes to parseRuleConfig(null), and a missing delay
        // becomes -1L, the same value as the no-display case.
        return DisplayConfig(
            ruleConfig = parseRuleConfig(json.optJSONObject("rules")),
            delay = json.optLong("delay", -1L)
        )
    }

    /**
     * to campaign context
     */
    fun parseCampaignContext(json: JSONObject?): CampaignContext? {
        if (json == null) return null
        // cid is required. The whole context object is kept as payload and also converted to a
        // map.
        return CampaignContext(
            cid = json.getString("cid"),
            payload = json,
            customPayload = CoreUtils.jsonToMap(json)
        )
    }

    /**
     * to frequency capping
     */
    fun parseFrequencyConfig(frequencyJson: JSONObject): FrequencyCapping {
        // All three keys are required, and a missing one throws JSONException.
        return FrequencyCapping(
            ignoreGlobalDelay = frequencyJson.getBoolean("ignore_global_delay"),
            count = frequencyJson.getLong("count"),
            delay = frequencyJson.getLong("delay")
        )
    }

    /**
     * to rule config
     */
    fun parseRuleConfig(json: JSONObject?): RuleConfig {
        if (json == null) {
            return RuleConfig(
                screenName = null,
                contexts = null,
                allowedScreenNames = emptySet()
            )
        }
        // optJSONArray returns null when the key is missing or is not an array.
        val screenNames = jsonArrayToStringSet(json.optJSONArray("screen_names"))
        // screenName is the first element in the set's iteration order. allowedScreenNames keeps
        // every name, so with ["home","cart"] both names are allowed and screenName is the one
        // listed first.
        return RuleConfig(
            screenName = screenNames.firstOrNull(),
            contexts = jsonArrayToStringSet(json.optJSONArray("contexts")),
            allowedScreenNames = screenNames
        )
    }

    /**
     * to client event
     *
     * {
     *     "name": String,
     *     "currentState": {
     *         "screenName": String,
     *         "context": Set<String>
     *     }
     *     "attributes": Json,
     *     "timestamp": String
     * }
     */
    fun parseClientEvent(jsonObject: JSONObject): ClientEvent = ClientEvent(
        name = jsonObject.getString("name"),
        currentState = parseScreenContext(jsonObject.getJSONObject("currentState")),
        attributes = jsonObject.getJSONObject("attributes"),
        timestamp = jsonObject.getString("timestamp")
    )

    /**
     * to test campaign info
     * {
     *     "campaignId": String,
     *     "session_start_time": Long,
     *     "moe_cid_attr": Json,
     *     "test_inapp_version": String
     * }
     */
    fun parseTestCampaignInfo(jsonObject: JSONObject): TestCampaignInfo = TestCampaignInfo(
        campaignId = jsonObject.getString("campaignId"),
        moeCidAttr = jsonObject.getJSONObject("moe_cid_attr").toJsonObject(),
        sessionStartTime = jsonObject.optLong("session_start_time", -1),
        testInAppVersion = jsonObject.getString("test_inapp_version")
    )

    /**
     * validate position for non-intrusive
     */
    @Throws(ParseException::class)
    fun validatePosition(campaignJson: JSONObject) {
        // The comparison is exact and case-sensitive, so only the literal NON_INTRUSIVE triggers
        // the check. getString also throws if template_type is missing.
        if (campaignJson.getString("template_type") == "NON_INTRUSIVE"
            && !campaignJson.has("position")
        ) {
            throw ParseException("position is a mandatory param for non-intrusive nudges")
        }
    }

}
