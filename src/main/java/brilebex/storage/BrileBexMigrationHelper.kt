/*
 * Copies click rows from the ULINK_DATA_POINTS table of the previous database into the same table
 * of the current database. migrate() is the entry point. It reads rows with the shared projection,
 * turns each row into a record and back into ContentValues through BrileBexClickMapper, and
 * inserts it. An exception at any row is logged and ends the copy, so rows already inserted stay
 * in place. The cursor is closed in every case.
 */
package brilebex.storage

import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.BrileBexContractKt.getUNIVERSAL_LINK_DATA_POINTS_PROJECTION

internal class BrileBexMigrationHelper(
    private val sdkInstance: SdkInstance,
    private val previousDbAdapter: DbAdapter,
    private val currentDbAdapter: DbAdapter,
) {

    private val logTag = "CAMPAIGNS_CORE_1.3.0_DatabaseMigrationHelper"
    private val mapper = BrileBexClickMapper()

    /**
     * Row ids are not carried over, since the mapper's ContentValues leave out the id, so copied
     * rows get ids from the current table.
     */
    private fun BrileBexMigrationHelper.migrateBrileBexDataPoints() {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$logTag migrateBrileBexDataPointsTable(): started" }
            cursor = previousDbAdapter.query(
                "ULINK_DATA_POINTS",
                QueryParams(getUNIVERSAL_LINK_DATA_POINTS_PROJECTION(), null)
            )
            // moveToFirst returns false on an empty table, so nothing is inserted and only the
            // start and completion logs appear.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val clickMeta = mapper.cursorToClickMeta(cursor)
                    currentDbAdapter.insert(
                        "ULINK_DATA_POINTS",
                        mapper.clickMetaToContentValues(clickMeta)
                    )
                } while (cursor.moveToNext())
            }
            sdkInstance.logger.log { "$logTag migrateBrileBexDataPointsTable(): completed" }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$logTag migrateBrileBexDataPointsTable(): " }
        } finally {
            cursor?.close()
        }
    }

    fun migrate() {
        migrateBrileBexDataPoints()
    }
}
