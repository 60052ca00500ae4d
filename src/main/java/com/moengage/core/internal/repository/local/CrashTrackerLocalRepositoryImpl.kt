/*
 * Stores and reads crash reports in two database tables through the DataAccessor's adapter:
 * CRASH_DATA holds captured crashes, and SYNCED_CRASHES holds records of crashes already synced.
 * MarshallingHelper turns entities into content values on insert and turns cursor rows back into
 * entities on read. Every method catches any Throwable, logs it at level 1 and returns a neutral
 * result (false, 0 or an empty list), so storage errors never reach the caller as exceptions.
 * Synced records expire by comparing their synced_time with a window taken from the remote config.
 */
package com.moengage.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.crashtracker.CrashData
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.database.entity.CrashDataEntity
import com.moengage.core.internal.model.database.entity.SyncedCrashEntity
import com.moengage.core.internal.storage.database.contract.CRASH_DATA_PROJECTION
import com.moengage.core.internal.storage.database.contract.SYNCED_CRASHES_PROJECTION

class CrashTrackerLocalRepositoryImpl(
    context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : CrashTrackerLocalRepository {

    private val tag = "Core_CrashTrackerLocalRepositoryImpl"

    /**
     * Built once per repository from the context and instance, and shared by the insert and read
     * paths.
     */
    private val marshallingHelper = MarshallingHelper(context, sdkInstance)

    private val dbAdapter = dataAccessor.dbAdapter

    override fun deleteAllCrashData(): Boolean {
        try {
            sdkInstance.logger.log { "$tag deleteAllCrashData(): " }
            val deletedRowCount = dbAdapter.deleteAll("CRASH_DATA")
            // Any count other than -1 counts as success, so clearing an already empty table still
            // returns true.
            return deletedRowCount != -1
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag deleteAllCrashData(): " }
            return false
        }
    }

    override fun deleteAllSyncedCrashes(): Boolean {
        try {
            sdkInstance.logger.log { "$tag deleteAllSyncedCrashes(): " }
            val deletedRowCount = dbAdapter.deleteAll("SYNCED_CRASHES")
            return deletedRowCount != -1
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag deleteAllSyncedCrashes(): " }
            return false
        }
    }

    /**
     * Deletes one row per entity by its _id and adds up only the counts that are not -1, so an id
     * with no matching row adds 0. If a delete throws partway through, the rows removed so far are
     * returned and the remaining entities are not attempted.
     */
    override fun deleteCrashData(crashDataEntities: List<CrashDataEntity>): Int {
        var numberOfRowsDeleted = 0
        try {
            sdkInstance.logger.log { "$tag deleteCrashData(): " }
            crashDataEntities.forEach {
                val deletedRowCount = dbAdapter.delete(
                    "CRASH_DATA",
                    WhereClause(
                        whereClause = "_id = ?",
                        whereArgs = arrayOf(it.id.toString())
                    )
                )
                if (deletedRowCount != -1) numberOfRowsDeleted += deletedRowCount
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag deleteCrashData(): " }
        }
        return numberOfRowsDeleted
    }

    override fun deleteExpiredSyncedCrashes(currentTime: Long): Boolean {
        try {
            sdkInstance.logger.log { "$tag deleteExpiredSyncedCrashes(): " }

            // The cutoff is currentTime minus cacheDuration, and rows at or before it are removed.
            // For example, currentTime 10000 and cacheDuration 3000 delete every row whose
            // synced_time is 7000 or less. currentTime, synced_time and cacheDuration must
            // therefore use the same time unit.
            val deletedRowCount = dataAccessor.dbAdapter.delete(
                "SYNCED_CRASHES", WhereClause(
                    whereClause = "synced_time" +
                            " <= ? ",
                    whereArgs = arrayOf(
                        (currentTime - sdkInstance.remoteConfig.crashTrackerConfig.cacheDuration).toString()
                    )
                )
            )
            return deletedRowCount != -1
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag deleteExpiredSyncedCrashes(): " }
            return false
        }
    }

    override fun getCrashData(limit: Int): List<CrashData> {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$tag getCrashData(): " }

            // Oldest crashes come first, so when the limit cuts the result, the earliest-captured
            // rows are the ones returned.
            val sortOrder = "crash_time ASC"
            cursor = dbAdapter.query(
                "CRASH_DATA",
                QueryParams(
                    CRASH_DATA_PROJECTION,
                    sortOrder = sortOrder,
                    limit = limit
                )
            )

            // moveToFirst is false for a result with no rows, which leads to the empty-list branch
            // rather than reading from an empty cursor.
            if (cursor != null && cursor.moveToFirst()) {
                val crashDataList = mutableListOf<CrashDataEntity>()

                do {
                    crashDataList.add(marshallingHelper.crashDataEntityFromCursor(cursor))
                } while (cursor.moveToNext())

                // Renames entity fields into the public model: trace becomes crashStackTrace, time
                // becomes crashTime and crashId becomes crashUniqueHash, while the id is kept so
                // callers can later delete these rows.
                return crashDataList.toList().map {
                    CrashData(
                        id = it.id,
                        crashStackTrace = it.trace,
                        crashTime = it.time,
                        crashUniqueHash = it.crashId
                    )
                }
            } else {
                sdkInstance.logger.log { "$tag getCrashData(): Empty Cursor" }
                return listOf()
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getDataPoints(): " }
            return listOf()
        } finally {
            // Runs on every exit, including the returns inside try and catch, so the cursor is
            // always released.
            cursor?.close()
        }
    }


    override fun isCrashDataSaved(crashStackTrace: String): Boolean {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$tag isCrashDataSaved() : " }

            // Matches the whole stack trace exactly against the trace column to tell whether this
            // crash is already stored.
            cursor = dbAdapter.query(
                "CRASH_DATA",
                QueryParams(
                    CRASH_DATA_PROJECTION,
                    WhereClause(
                        "trace = ?",
                        arrayOf(crashStackTrace)
                    )
                )
            )

            // True as soon as at least one row matches; duplicate rows make no difference.
            return cursor != null && cursor.count != 0
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag isCrashDataSaved(): " }
            return false
        } finally {
            cursor?.close()
        }
    }

    override fun isCrashSynced(crashHash: String): Boolean {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$tag isCrashSynced() : " }

            // The given hash is compared with the trace column of SYNCED_CRASHES, not with a
            // separate hash column.
            cursor = dbAdapter.query(
                "SYNCED_CRASHES",
                QueryParams(
                    SYNCED_CRASHES_PROJECTION,
                    WhereClause(
                        "trace = ?",
                        arrayOf(crashHash.toString())
                    )
                )
            )

            return cursor != null && cursor.count != 0
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag isCrashSynced(): " }
        } finally {
            cursor?.close()
        }
        // Reached only after a caught exception, because the try block returns on every other
        // path.
        return false
    }

    override fun saveCrashData(crashDataEntity: CrashDataEntity): Boolean {
        return try {
            sdkInstance.logger.log { "$tag saveCrashData(): " }
            val contentValues = marshallingHelper.contentValuesFromCrashDataEntity(
                crashDataEntity
            )
            val insertedId = dbAdapter.insert("CRASH_DATA", contentValues)
            // An insert result of -1L is treated as failure, and any other row id is treated as
            // success.
            insertedId != -1L
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag saveCrashData(): " }
            false
        }
    }

    override fun saveSyncedCrashData(syncedCrashEntity: SyncedCrashEntity): Boolean {
        return try {
            sdkInstance.logger.log { "$tag storeSyncedCrashData(): " }

            val contentValues = marshallingHelper.contentValuesFromSyncedCrashEntity(
                syncedCrashEntity
            )
            // Same success rule as saveCrashData: only a -1L result from insert counts as failure.
            val insertedId = dbAdapter.insert("SYNCED_CRASHES", contentValues)
            insertedId != -1L
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag storeSyncedCrashData(): " }
            false
        }
    }
}
