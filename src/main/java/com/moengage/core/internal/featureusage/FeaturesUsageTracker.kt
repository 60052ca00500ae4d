/*
 * Holds feature-usage key/value pairs for each SDK instance and hands them out for syncing.
 * setupUsageTracker seeds the in-memory map from storage, or wipes storage when the stored sync
 * version differs from the reset period. addUsageInfo applies changes and raises a dirty flag;
 * both of these run as runnables on the task handler. getUsage runs on the caller's thread: when
 * the flag is set or a sync is due, it persists the map, clears the flag and returns the map.
 */
package com.moengage.core.internal.featureusage

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.shouldTrackUsageMetaData
import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.ConcurrentHashMap

internal class FeaturesUsageTracker private constructor(
    private val sdkInstance: SdkInstance,
    private val context: Context
) {
    /**
     * Set only when addUsageInfo changes a value, cleared by getUsage; it forces a return even
     * when the sync-version check alone would skip.
     */
    private var hasUsageInfoUpdated = false

    private val usageInfos = mutableMapOf<String, String>()

    private val tag = "Core_FeaturesUsageTracker"

    fun addUsageInfo(usageInfo: Map<String, String>) {
        sdkInstance.taskHandler.submitRunnable {
            sdkInstance.logger.log {
                "$tag addUsageInfo(): $usageInfo"
            }

            try {
                // Only changed entries count: with {"a":"x"} stored, adding {"a":"x","b":"y"}
                // writes just "b" and sets the flag, while adding {"a":"x"} changes nothing.
                for ((key, newValue) in usageInfo) {
                    val prevValue = usageInfos[key]
                    if (prevValue != newValue) {
                        sdkInstance.logger.log(4) {
                            "$tag addUsageInfo(): Adding key $key with value $newValue"
                        }
                        usageInfos[key] = newValue
                        hasUsageInfoUpdated = true
                    }
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) {
                    "$tag addUsageInfo(): "
                }
            }
        }
    }

    internal fun getUsage(syncVersion: Int, resetPeriod: Int): Map<String, String> {
        try {
            sdkInstance.logger.log {
                "$tag getUsage(): "
            }

            // If nothing changed and no sync is due, the caller gets an empty map and storage is
            // left untouched.
            if (!shouldTrackFeatureUsage(syncVersion, resetPeriod)) {
                sdkInstance.logger.log {
                    "$tag getUsage(): no need to sync feature usage"
                }
                return emptyMap()
            }

            // The whole current map is saved before the flag is cleared, so storage matches what
            // is returned.
            CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance).saveFeatureUsageInfo(usageInfos)
            hasUsageInfoUpdated = false

            sdkInstance.logger.log {
                "$tag getUsage(): Returning usage info $usageInfos"
            }
            return usageInfos
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag getUsage(): "
            }
        }
        return emptyMap()
    }

    internal fun setupUsageTracker(resetPeriod: Int) {
        sdkInstance.taskHandler.submitRunnable {
            sdkInstance.logger.log { "$tag setupUsageTracker(): " }
            try {
                val coreRepository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)

                // When the versions differ, only storage is cleared and the in-memory map is not
                // seeded, so tracking restarts from additions made after setup.
                if (coreRepository.usageMetaDataSyncVersion != resetPeriod) {
                    sdkInstance.logger.log { "$tag setupUsageTracker(): resetting feature usage tracking" }
                    coreRepository.saveFeatureUsageInfo(emptyMap())
                    return@submitRunnable
                }

                usageInfos.putAll(coreRepository.featureUsageInfo)
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) {
                    "$tag setupUsageTracker(): "
                }
            }
        }
    }

    internal fun shouldTrackFeatureUsage(syncVersion: Int, resetPeriod: Int) = hasUsageInfoUpdated || syncVersion.shouldTrackUsageMetaData(resetPeriod)

    companion object {
        private val instance: MutableMap<String, FeaturesUsageTracker> = ConcurrentHashMap()

        @VisibleForTesting
        internal fun clearInstance() = instance.clear()

        fun getInstance(context: Context, sdkInstance: SdkInstance): FeaturesUsageTracker {
            // The first lookup reads the ConcurrentHashMap without locking; the second lookup
            // under the lock ensures each instance id gets one tracker, which keeps the first
            // caller's context and sdkInstance.
            return instance[sdkInstance.instanceMeta.instanceId] ?: synchronized(instance) {
                val tracker = instance[sdkInstance.instanceMeta.instanceId] ?: FeaturesUsageTracker(sdkInstance, context)
                instance[sdkInstance.instanceMeta.instanceId] = tracker
                return@synchronized tracker
            }
        }
    }
}
