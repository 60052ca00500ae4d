/*
 * Converts triggered campaign records between TriggerCampaignEntity objects and database rows.
 * toContentValues writes an entity and encrypts the campaign path and last primary event when the
 * SdkInstance requires it. cursorToCampaignEntity reads a row back, decrypting those two columns
 * and parsing them as JSON. The list and single-value readers walk a cursor from its first row and
 * return empty or null results when the cursor is null or has no rows.
 */
package app.campaign.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.decryptValueIfRequired
import com.moengage.core.internal.storage.encryptValueIfRequired
import org.json.JSONObject
import app.trigger.TriggerCampaignEntity
import app.trigger.model.CampaignModule

internal class CampaignEntityMapper(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    fun toContentValues(campaignEntity: TriggerCampaignEntity): ContentValues {
        return ContentValues().apply {
            put("campaign_id", campaignEntity.campaignId)
            put("module", campaignEntity.campaignModule.name)
            put(
                "trigger_campaign_path",
                encryptValueIfRequired(context, sdkInstance, campaignEntity.campaignPath.toString())
            )
            put("primary_event_time", campaignEntity.primaryEventTime)
            put("campaign_expiry_time", campaignEntity.campaignExpiryTime)
            put("time_for_secondary_event", campaignEntity.timeForSecondaryEvent)

            // A null last primary event is stored as an empty JSON object. fromEnrichedEventJson
            // later reads this back as null because it has no name key.
            val lastPrimaryEventJson =
                toEnrichedEventJson(campaignEntity.lastPerformedPrimaryEvent)
                .toString()

            put("last_primary_event", encryptValueIfRequired(context, sdkInstance, lastPrimaryEventJson))
        }
    }

    /**
     * Collects column 0 of every row. A null or empty cursor gives an empty list.
     */
    fun cursorToStrings(cursor: Cursor?): List<String> {
        if (cursor?.moveToFirst() == true) {
            val strings = mutableListOf<String>()
            do {
                cursor.getString(0).let {
                    strings.add(it)
                }
            } while (cursor.moveToNext())
            return strings
        }
        return emptyList()
    }

    /**
     * Only column 0 of the first row is read. A null cursor, no rows or a null value all give
     * null, and the stored string is logged before it is decrypted.
     */
    fun cursorToJson(cursor: Cursor?): JSONObject? {
        if (cursor?.moveToFirst() == true) {
            val jsonString = cursor.getString(0) ?: return null

            sdkInstance.logger.log {
                "cursorToCampaignPath(): Campaign Path: $jsonString"
            }

            val campaignJson = JSONObject(decryptValueIfRequired(context, sdkInstance, jsonString))

            return campaignJson
        }
        return null
    }

    fun cursorToCampaignEntities(cursor: Cursor?): List<TriggerCampaignEntity> {
        if (cursor?.moveToFirst() == true) {
            val entities = mutableListOf<TriggerCampaignEntity>()
            do {
                cursorToCampaignEntity(cursor).let(entities::add)
            } while (cursor.moveToNext())
            return entities
        }
        return emptyList()
    }

    /**
     * Reads the row at the cursor's current position without moving the cursor. It expects the id
     * at column 1, the module name at 2, the path at 3, the three times at 4 to 6 and the last
     * event at 7. A module name that matches no CampaignModule constant makes valueOf throw.
     */
    fun cursorToCampaignEntity(cursor: Cursor): TriggerCampaignEntity {
        val campaignId = cursor.getString(1)
        val module = CampaignModule.valueOf(cursor.getString(2))
        val campaignPathString = decryptValueIfRequired(context, sdkInstance, cursor.getString(3))
        val campaignPath = JSONObject(campaignPathString)
        val primaryEventTime = cursor.getLong(4)
        val campaignExpiryTime = cursor.getLong(5)
        val timeForSecondaryEvent = cursor.getLong(6)
        val lastPrimaryEventString = decryptValueIfRequired(context, sdkInstance, cursor.getString(7))
        val lastPrimaryEventJson = JSONObject(lastPrimaryEventString)
        val lastPrimaryEvent = fromEnrichedEventJson(lastPrimaryEventJson)

        return TriggerCampaignEntity(
            campaignId,
            module,
            campaignPath,
            primaryEventTime,
            campaignExpiryTime,
            timeForSecondaryEvent,
            lastPrimaryEvent
        )
    }

}
