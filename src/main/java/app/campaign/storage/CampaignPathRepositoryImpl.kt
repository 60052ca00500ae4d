/*
 * Keeps trigger-campaign path rows in the TRIGGERED_CAMPAIGN_PATHS table through
 * dataAccessor.dbAdapter, keyed by campaign_id for single-campaign work and by the module's string
 * form for bulk reads and deletes. Conversions between rows, TriggerCampaignEntity objects, JSON
 * and id lists all go through one CampaignEntityMapper. Every database call sits inside a try that
 * catches Throwable and logs it, so callers get a fallback of false, an empty list, null or a
 * silent no-op instead of an exception. Query methods hold their cursor outside the try so the
 * finally block closes it whether the read succeeds, returns early or throws.
 */
package app.campaign.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.campaign.CampaignModule
import app.trigger.TriggerCampaignEntity
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.storage.database.contract.PROJECTION_TRIGGERED_CAMPAIGN_PATHS
import org.json.JSONObject

/**
 * The context is only passed on to the mapper, while dataAccessor and sdkInstance are kept for
 * database access and logging.
 */
internal class CampaignPathRepositoryImpl(
    context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance,
) : CampaignPathRepository {

    /**
     * Prefixed to every log line so messages from this class can be told apart.
     */
    private val logTag = "TriggerEvaluator_2.2.0_LocalRepositoryImpl"
    /**
     * Built once per repository and shared by every method that turns a cursor or entity into
     * another form.
     */
    private val mapper = CampaignEntityMapper(context, sdkInstance)

    override fun isCampaignPathExist(campaignId: String): Boolean {
        sdkInstance.logger.log {
            "$logTag isCampaignPathExist() : $campaignId"
        }

        // Declared before the try so the finally block can still close it if query or moveToFirst
        // throws.
        var cursor: Cursor? = null
        try {
            val queryParams = QueryParams(
                PROJECTION_TRIGGERED_CAMPAIGN_PATHS,
                WhereClause(
                    "campaign_id = ? ",
                    arrayOf(campaignId)
                )
            )
            cursor = dataAccessor.dbAdapter.query("TRIGGERED_CAMPAIGN_PATHS", queryParams)
            // The safe call makes a null cursor compare unequal to true, so it counts as no path.
            // Any number of matching rows, whether one or two, gives true.
            if (cursor?.moveToFirst() == true) {
                sdkInstance.logger.log { "$logTag isCampaignPathExist() : path for $campaignId exists" }
                // The finally block still runs after this return, so the cursor is closed.
                return true
            }
        } catch (t: Throwable) {
            // After an error, control falls through to the "not exists" log and returns false, so
            // a failed query looks the same as a missing row.
            sdkInstance.logger.log(1, t) {
                "$logTag isCampaignPathExist() : "
            }
        } finally {
            cursor?.close()
        }

        sdkInstance.logger.log {
            "$logTag isCampaignPathExist() : path for $campaignId not exists"
        }
        return false
    }

    override fun deleteAllCampaignsForModule(module: CampaignModule) {
        try {
            sdkInstance.logger.log {
                "$logTag deleteAllCampaignsForModule() : $module"
            }
            // Removes every row whose module column equals module.toString(). A module with no
            // rows deletes nothing.
            dataAccessor.dbAdapter.delete(
                "TRIGGERED_CAMPAIGN_PATHS",
                WhereClause("module = ? ", arrayOf(module.toString()))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag deleteAllCampaignsForModule() : "
            }
        }
    }

    override fun updatePrimaryEventTimeForCampaign(campaignId: String, primaryEventTime: Long) {
        try {
            sdkInstance.logger.log {
                "$logTag updatePrimaryEventTimeForCampaign() : $campaignId, $primaryEventTime"
            }
            val contentValues = ContentValues()
            // Only this column changes. Every row with the campaign_id is updated, and an unknown
            // id updates nothing without raising an error.
            contentValues.put("primary_event_time", primaryEventTime)
            dataAccessor.dbAdapter.update(
                "TRIGGERED_CAMPAIGN_PATHS",
                contentValues,
                WhereClause("campaign_id = ?", arrayOf(campaignId))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag updatePrimaryEventTimeForCampaign() : "
            }
        }
    }

    override fun getActiveCampaignsForModule(module: CampaignModule): List<TriggerCampaignEntity> {
        sdkInstance.logger.log {
            "$logTag getActiveCampaignsForModule() : $module"
        }

        var cursor: Cursor? = null
        try {
            val queryParams = QueryParams(
                PROJECTION_TRIGGERED_CAMPAIGN_PATHS,
                WhereClause(
                    "module = ? ",
                    arrayOf(module.toString())
                )
            )
            cursor = dataAccessor.dbAdapter.query("TRIGGERED_CAMPAIGN_PATHS", queryParams)
            // The mapper reads the whole cursor before the finally block closes it.
            return mapper.cursorToCampaignEntities(cursor)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag getActiveCampaignsForModule() : "
            }
        } finally {
            cursor?.close()
        }
        // Reached only when the query or the mapping threw.
        return emptyList()
    }

    override fun getCampaignPath(campaignId: String, module: CampaignModule): JSONObject? {
        var cursor: Cursor? = null
        try {
            // Only the path column is fetched, unlike the full projection used by the other row
            // queries.
            val projection = arrayOf("trigger_campaign_path")
            val whereClause = WhereClause(
                "campaign_id = ?",
                arrayOf(campaignId)
            )
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    projection,
                    whereClause
                )
            )
            // If this throws, the exception is logged and the method returns null, the same value
            // as when no path is found.
            return mapper.cursorToJson(cursor)

        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag getCampaignPath() : "
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    override fun updateExpiryTimeForCampaign(campaignId: String, expiryTime: Long) {
        try {
            sdkInstance.logger.log {
                "$logTag updateExpiryTimeForCampaign() : $campaignId, $expiryTime"
            }
            val contentValues = ContentValues()
            // Only the expiry column is rewritten. The rows matched are chosen in the same way as
            // in updatePrimaryEventTimeForCampaign.
            contentValues.put("campaign_expiry_time", expiryTime)
            dataAccessor.dbAdapter.update(
                "TRIGGERED_CAMPAIGN_PATHS",
                contentValues,
                WhereClause("campaign_id = ?", arrayOf(campaignId))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag updateExpiryTimeForCampaign() : "
            }
        }
    }

    override fun saveCampaignForModule(campaignEntity: TriggerCampaignEntity) {
        try {
            sdkInstance.logger.log {
                "$logTag saveCampaignForModule() : $campaignEntity"
            }
            // If the insert fails, the error is logged and swallowed, so the caller cannot tell
            // the row was not saved.
            dataAccessor.dbAdapter.insert(
                "TRIGGERED_CAMPAIGN_PATHS",
                mapper.toContentValues(campaignEntity)
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag saveCampaignForModule() : "
            }
        }
    }

    override fun deleteCampaign(campaignId: String) {
        try {
            sdkInstance.logger.log {
                "$logTag deleteCampaign() : $campaignId"
            }
            dataAccessor.dbAdapter.delete(
                "TRIGGERED_CAMPAIGN_PATHS",
                WhereClause("campaign_id = ?", arrayOf(campaignId))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag deleteCampaign() : "
            }
        }
    }

    override fun updateCampaignForModule(campaignEntity: TriggerCampaignEntity) {
        try {
            sdkInstance.logger.log {
                "$logTag updateCampaignForModule() : $campaignEntity"
            }
            // This overwrites the mapped columns on rows with the entity's campaignId but never
            // inserts. A campaign that is not stored yet needs saveCampaignForModule first.
            dataAccessor.dbAdapter.update(
                "TRIGGERED_CAMPAIGN_PATHS",
                mapper.toContentValues(campaignEntity),
                WhereClause("campaign_id = ?", arrayOf(campaignEntity.campaignId))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag updateCampaignForModule() : "
            }
        }
    }

    override fun getAllCampaignIdsForModule(module: CampaignModule): List<String> {
        var cursor: Cursor? = null
        try {
            // Only the campaign_id column is projected, and the mapper turns each row into one
            // string.
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    arrayOf("campaign_id"),
                    WhereClause(
                        "module = ? ",
                        arrayOf(module.toString())
                    )
                )
            )
            return mapper.cursorToStrings(cursor)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag getAllCampaignIdsForModule() : "
            }
        } finally {
            cursor?.close()
        }
        // Reached only after an exception. A module with no rows returns whatever the mapper
        // produces from an empty cursor.
        return emptyList()
    }
}
