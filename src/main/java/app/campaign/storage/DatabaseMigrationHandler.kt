/*
 * Copies the triggered campaign path rows from the unencrypted database into the encrypted one.
 * Rows are read through a mapper bound to the unencrypted SdkInstance and written through one
 * bound to the encrypted instance. The stored path and last event are therefore decoded and
 * re-encoded according to each instance's settings.
 */
package app.campaign.storage

import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.PROJECTION_TRIGGERED_CAMPAIGN_PATHS

internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {
    private val tag = "TriggerEvaluator_2.2.0_DatabaseMigrationHandler"
    private val unencryptedMapper = CampaignEntityMapper(context, unencryptedSdkInstance)
    private val encryptedMapper = CampaignEntityMapper(context, encryptedSdkInstance)

    /**
     * Copies the triggered campaign paths from the unencrypted database into the encrypted one.
     */
    fun migrateTriggeredCampaignPaths() {
        var cursor: Cursor? = null

        try {
            encryptedSdkInstance.logger.log {
                "$tag migrateTriggeredCampaignPathForModule() : will migrate data"
            }

            /**
             * Fetch triggered campaign paths
             */
            cursor = unencryptedDbAdapter
                .query(
                    "TRIGGERED_CAMPAIGN_PATHS",
                    QueryParams(PROJECTION_TRIGGERED_CAMPAIGN_PATHS, null)
                )

            // An empty table inserts nothing but is still logged as completed.
            if (cursor?.moveToFirst() == true) {
                /**
                 * Insert each entity into encrypted database
                 */
                do {
                    val entity = unencryptedMapper.cursorToCampaignEntity(cursor)
                    // A failure stops the loop and goes to the catch. Rows already inserted stay
                    // in the encrypted database, since no transaction wraps the inserts.
                    encryptedDbAdapter.insert(
                        "TRIGGERED_CAMPAIGN_PATHS",
                        encryptedMapper.toContentValues(entity)
                    )
                } while (cursor.moveToNext())
            }

            encryptedSdkInstance.logger.log {
                "$tag migrateTriggeredCampaignPathForModule() : migration completed"
            }

        } catch (e: Throwable) {
            // log level 1: error
            encryptedSdkInstance.logger.log(1, e) {
                "$tag migrateTriggeredCampaignPathForModule() : "
            }

        } finally {
            // Runs on both success and failure. The cursor is null here if the query itself threw.
            cursor?.close()
        }
    }
}
