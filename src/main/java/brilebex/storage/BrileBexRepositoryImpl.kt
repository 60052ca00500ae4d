/*
 * Stores, reads, updates and deletes click records in the ULINK_DATA_POINTS table through the
 * DataAccessor's database adapter. It also passes SDK lookups for this instance (user id, device
 * id, status, tracking and storage flags, base request) to core helpers. Each table operation logs
 * the call and catches any Throwable. On failure it logs the error and returns a fallback: an
 * empty list for reads, and -1 for row counts and insert ids. clearData runs deleteAllClicks and
 * drops its result.
 */
package brilebex.storage

import android.content.Context
import android.database.Cursor
import app.brilebex.BrileBexClickMetaEntity
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.storage.database.contract.BrileBexContractKt.getUNIVERSAL_LINK_DATA_POINTS_PROJECTION
import com.moengage.core.internal.utils.getBaseRequest

internal class BrileBexRepositoryImpl(
    val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : BrileBexRepository {

    private val logTag = "CAMPAIGNS_CORE_1.3.0_LocalRepositoryImpl"

    /**
     * count goes into the QueryParams together with ascending event_timestamp order, so the oldest
     * clicks come first in the returned list.
     */
    override fun getClicks(count: Int): List<BrileBexClickMetaEntity> {
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log { "$logTag getBrileBexClick(): " }
            val selectionCriteria =
                QueryParams(
                    getUNIVERSAL_LINK_DATA_POINTS_PROJECTION(),
                    null,
                    null,
                    null,
                    "event_timestamp ASC",
                    count
                )
            cursor = dataAccessor.getDbAdapter().query(
                "ULINK_DATA_POINTS",
                selectionCriteria
            )
            if (cursor == null || cursor.count == 0) {
                sdkInstance.logger.log { "$logTag getBrileBexClick(): cursor is null or empty" }
                listOf()
            } else {
                val mapper = BrileBexClickMapper()
                val clickMetaEntityList = mutableListOf<BrileBexClickMetaEntity>()
                // A fresh cursor sits before its first row, so the first moveToNext lands on row
                // one. The mutable list is copied to a read-only list before it is returned.
                while (cursor.moveToNext()) {
                    val clickMeta = mapper.cursorToClickMeta(cursor)
                    clickMetaEntityList.add(clickMeta)
                }
                clickMetaEntityList.toList()
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag getBrileBexClick(): " }
            listOf()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns the number of rows deleted whose _id matches dbId. This is 0 when no row has that
     * id, or -1 when the adapter throws.
     */
    override fun deleteClick(dbId: Int): Int {
        return try {
            sdkInstance.logger.log { "$logTag deleteBrileBexClick(): " }
            dataAccessor.getDbAdapter().delete(
                "ULINK_DATA_POINTS",
                WhereClause("_id = ?", arrayOf(dbId.toString()))
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag deleteBrileBexClick(): " }
            -1
        }
    }

    override fun clearData() {
        try {
            sdkInstance.logger.log { "$logTag clearData(): " }
            deleteAllClicks()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag clearData(): " }
        }
    }

    /**
     * Returns the row id reported by the adapter, or -1 on failure. The record's own id is not
     * written, because the mapper leaves it out.
     */
    override fun insertClick(clickMeta: BrileBexClickMetaEntity): Long {
        return try {
            sdkInstance.logger.log { "$logTag addBrileBexClick(): $clickMeta" }
            dataAccessor.getDbAdapter().insert(
                "ULINK_DATA_POINTS",
                BrileBexClickMapper().clickMetaToContentValues(clickMeta)
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag addBrileBexClick(): " }
            -1L
        }
    }

    /**
     * The opt-out is looked up by this SDK instance's instanceId, so the answer can differ between
     * instances.
     */
    override fun isDataTrackingDisabled(): Boolean {
        return CoreInternalHelper.isDataTrackingDisabled(context, sdkInstance.instanceMeta.instanceId)
    }

    /**
     * Overwrites campaign_info, event_timestamp, debug_meta and meta of the row whose _id equals
     * clickMeta.id. Returns the number of rows changed, which is 0 if that id is absent, or -1 on
     * failure.
     */
    override fun updateClick(clickMeta: BrileBexClickMetaEntity): Int {
        return try {
            sdkInstance.logger.log { "$logTag updateBrileBexClick(): " }
            dataAccessor.getDbAdapter().update(
                "ULINK_DATA_POINTS",
                BrileBexClickMapper().clickMetaToContentValues(clickMeta),
                WhereClause("_id = ?", arrayOf(clickMeta.id.toString()))
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag updateBrileBexClick(): " }
            -1
        }
    }

    /**
     * Removes every row of the table and returns the adapter's result, or -1 when it throws.
     */
    override fun deleteAllClicks(): Int {
        return try {
            sdkInstance.logger.log { "$logTag deleteBrileBexClicks(): " }

            dataAccessor.getDbAdapter().deleteAll("ULINK_DATA_POINTS")
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag deleteBrileBexClicks(): " }
            -1
        }
    }

    /**
     * These pass-through methods have no try block, so any exception from the core helpers reaches
     * the caller unlogged.
     */
    override fun getBaseRequest(): BaseRequest = getBaseRequest(context, sdkInstance)

    override fun getCurrentUserId(): String = CoreInternalHelper.getCurrentUserId(context, sdkInstance)

    override fun getDeviceUniqueId(): String = CoreInternalHelper.getDeviceUniqueId(context, sdkInstance)

    override fun getSdkStatus(): SdkStatus = CoreInternalHelper.getSdkStatus(context, sdkInstance)

    override fun isStorageAndAPICallEnabled() =
        CoreInternalHelper.isStorageAndAPICallEnabled(context, sdkInstance)
}
