/*
 * Stores custom device attributes in the CUSTOM_DEVICE_ATTRIBUTES table and keeps feature-usage
 * data and a usage metadata sync version in key-value preferences, both reached through the shared
 * DataAccessor. Rows carry a sync_status flag: the sync-pending queries read rows with "0", and
 * the expiry delete removes only rows with "1" past the cache window. saveDeviceAttribute looks an
 * entry up by name first, then either inserts it or routes it through
 * updateSyncedDeviceAttributes. Every cursor-based read closes its cursor in a finally block and
 * turns any throwable into a fallback value.
 */
package com.moengage.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.database.entity.DeviceAttributeEntity
import com.moengage.core.internal.storage.database.contract.CUSTOM_DEVICE_ATTRIBUTES_PROJECTION
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal class DataLocalRepositoryImpl(
    context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : DataLocalRepository {

    /**
     * All table reads and writes in this class go through this adapter taken from the accessor.
     */
    private val dbAdapter = dataAccessor.dbAdapter

    /**
     * Converts between cursor rows, DeviceAttributeEntity and content values, both when reading
     * and when writing.
     */
    private val marshallingHelper = MarshallingHelper(context, sdkInstance)

    override fun deleteAllDeviceAttributes(): Int {
        sdkInstance.logger.log { "$tag deleteAllDeviceAttributes(): " }
        // A null where clause is passed, so no column filter limits which rows are deleted; the
        // returned count comes straight from the adapter.
        return dbAdapter.delete("CUSTOM_DEVICE_ATTRIBUTES", null)
    }

    override fun deleteExpiredCachedDeviceAttributes(currentTime: Long): Int {
        sdkInstance.logger.log { "$tag deleteExpiredCachedDeviceAttributes(): " }
        // The cache time is multiplied by 1000 before subtracting, so a currentTime of 10,000,000
        // with a cache time of 3600 gives a cutoff of 6,400,000.
        val time =
            currentTime - sdkInstance.remoteConfig.dataTrackingConfig.userAttributeCacheTime * 1000
        // Only synced entries older than the cache time are removed.
        val whereClause = WhereClause(
            "tracked_time < ? AND sync_status = ?",
            arrayOf(time.toString(), "1")
        )
        return dbAdapter.delete("CUSTOM_DEVICE_ATTRIBUTES", whereClause)
    }

    override fun getDeviceAttribute(attributeKey: String): DeviceAttributeEntity? {
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes(): " }
            // Matches on the name column with limit 1, so at most the first matching row is
            // converted.
            val params = QueryParams(
                CUSTOM_DEVICE_ATTRIBUTES_PROJECTION,
                whereClause = WhereClause("name= ? ", arrayOf(attributeKey)),
                limit = 1
            )
            cursor = dbAdapter.query("CUSTOM_DEVICE_ATTRIBUTES", params)
            // Comparing to true covers a null cursor as well as an empty one, and both return
            // null.
            if (cursor?.moveToFirst() == true) marshallingHelper.deviceAttributeEntityFromCursor(
                cursor
            ) else null
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getSyncPendingDeviceAttributes(): " }
            null
        } finally {
            cursor?.close()
        }
    }

    override fun getFeatureUsageInfo(): Map<String, String> {
        sdkInstance.logger.log { "$tag getFeatureUsageInfo(): " }
        // A missing key and a string that fails to decode both end in an empty map.
        return runCatching {
            val dataString = dataAccessor.preference.getString("core_feature_usage", null)
            if (dataString != null) {
                Json.decodeFromString(
                    MapSerializer(String.serializer(), String.serializer()),
                    dataString
                )
            } else emptyMap()
        }.getOrDefault(emptyMap())
    }

    override fun getSyncPendingDeviceAttributes(limit: Int): List<DeviceAttributeEntity> {
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes(): " }
            // Oldest tracked rows come first, so with a limit of 10 and 25 pending rows only the
            // 10 earliest are returned.
            val params = QueryParams(
                CUSTOM_DEVICE_ATTRIBUTES_PROJECTION,
                whereClause = WhereClause("sync_status= ? ", arrayOf("0")),
                sortOrder = "tracked_time ASC",
                limit = limit
            )
            cursor = dbAdapter.query("CUSTOM_DEVICE_ATTRIBUTES", params)
            if (cursor == null || cursor.count == 0) {
                sdkInstance.logger.log { "$tag getSyncPendingDeviceAttributes() : Empty Cursor" }
                // Returning here inside try still runs the finally block, so the cursor is closed.
                return emptyList()
            }
            val list = mutableListOf<DeviceAttributeEntity>()
            // A fresh cursor sits before its first row, so the first moveToNext lands on row one.
            while (cursor.moveToNext()) {
                val deviceAttributeEntity = marshallingHelper.deviceAttributeEntityFromCursor(cursor)
                list.add(deviceAttributeEntity)
            }
            list
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag getSyncPendingDeviceAttributes(): " }
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    override fun getUsageMetaDataSyncVersion(): Int {
        sdkInstance.logger.log { "$tag getUsageMetaDataSyncVersion(): " }
        // Returns -1 until a version has been stored.
        return dataAccessor.preference.getInt("core_usage_meta_data_sync_version", -1)
    }

    override fun hasCustomSyncPendingDeviceAttributes(): Boolean {
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log { "$tag hasCustomSyncPendingDeviceAttributes(): " }
            // Only _id is read with limit 1, since the caller needs just whether one pending row
            // exists.
            val params = QueryParams(
                arrayOf("_id"),
                whereClause = WhereClause("sync_status= ? ", arrayOf("0")),
                limit = 1
            )
            cursor = dbAdapter.query("CUSTOM_DEVICE_ATTRIBUTES", params)
            // True only when the cursor is non-null and holds at least one row.
            cursor != null && cursor.count != 0
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag hasCustomSyncPendingDeviceAttributes(): " }
            false
        } finally {
            cursor?.close()
        }
    }

    override fun saveDeviceAttribute(deviceAttribute: DeviceAttributeEntity) {
        try {
            sdkInstance.logger.log { "$tag saveDeviceAttribute(): " }
            // getDeviceAttribute also returns null when its query throws, so a failed lookup leads
            // to the insert path.
            if (getDeviceAttribute(deviceAttribute.attributeName) == null) {
                sdkInstance.logger.log { "$tag saveDeviceAttribute(): adding entry" }
                val contentValues =
                    marshallingHelper.contentValuesFromDeviceAttributeEntity(deviceAttribute)
                dbAdapter.insert("CUSTOM_DEVICE_ATTRIBUTES", contentValues)
            } else {
                sdkInstance.logger.log { "$tag saveDeviceAttribute(): updating entry" }
                // The -1 or 0 result of the update is not checked here.
                updateSyncedDeviceAttributes(listOf(deviceAttribute))
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag saveDeviceAttribute(): " }
        }
    }

    override fun saveFeatureUsageInfo(usageInfo: Map<String, String>) {
        try {
            sdkInstance.logger.log { "$tag saveFeatureUsageInfo(): " }
            // The map is written as one JSON string of string keys and values, the same form
            // getFeatureUsageInfo decodes.
            dataAccessor.preference.putString(
                "core_feature_usage", Json.encodeToString(
                    MapSerializer(String.serializer(), String.serializer()), usageInfo
                )
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag saveFeatureUsageInfo(): " }
        }

    }

    override fun storeUsageMetaDataSyncVersion(syncVersion: Int) {
        sdkInstance.logger.log { "$tag storeUsageMetaDataSyncVersion(): $syncVersion" }
        dataAccessor.preference.putInt("core_usage_meta_data_sync_version", syncVersion)
    }

    /**
     * Updates the stored entries of the given custom device attributes by name.
     *
     * @param [attributes] The custom device attributes.
     * @return -1 if any update fails or else 0
     */
    override fun updateSyncedDeviceAttributes(attributes: List<DeviceAttributeEntity>): Int {
        sdkInstance.logger.log { "$tag updateSyncedDeviceAttributes(): " }
        // An empty list returns 0, and an update that matches no rows also counts as success.
        for (attribute in attributes) {
            val contentValues = marshallingHelper.contentValuesFromDeviceAttributeEntity(attribute)
            val updateCount = dbAdapter.update(
                "CUSTOM_DEVICE_ATTRIBUTES", contentValues,
                WhereClause("name = ?", arrayOf(attribute.attributeName))
            )
            if (updateCount == -1) {
                // Stops at the first failed update; rows already updated earlier in the loop stay
                // changed.
                return -1
            }
        }
        return 0
    }

    /**
     * Prefix placed at the start of every log message from this class.
     */
    private val tag = "Core_DataLocalRepositoryImpl"
}
