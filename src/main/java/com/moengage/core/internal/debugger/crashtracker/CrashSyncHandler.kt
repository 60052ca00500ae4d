/*
 * Uploads stored crash records as remote logs for one SDK instance, with one handler cached per
 * instance id in the companion map. The async entry point wraps the sync in a job on the
 * instance's task handler. The sync holds this handler's lock, stops if the remote crash-tracker
 * flag is off, then reads up to 30 crashes at a time from the repository. It turns each crash into
 * a crash log with a meta entry and uploads the batch. A failed upload ends the loop and leaves
 * the remaining crashes stored for a later call.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import androidx.annotation.n0_2
import androidx.annotation.o0_2
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.logging.RemoteMessage
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.deviceManufacturer
import com.moengage.core.internal.utils.getDeviceModel
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

internal class CrashSyncHandler private constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    private val tag = "Core_CrashSyncHandler"

    @n0_2
    internal fun getCrashLogData(crashId: String, crashTime: String): List<LogData> {
        // Builds a single meta entry whose JSON holds the crash id and time plus the device
        // manufacturer, model and current app state, so the app state is read at upload time, not
        // at crash time.
        return listOf(
            LogData(
                "meta",
                buildJsonObject {
                    put("crashId", crashId)
                    put("crashTime", crashTime)
                    put("manufacturer", deviceManufacturer())
                    put("model", getDeviceModel())
                    put("appState", CoreUtils.getAppState())
                }.toString()
            )
        )
    }

    internal fun syncPendingCrashLogsAsync() {
        try {
            sdkInstance.logger.log { "$tag syncPendingCrashLogsAsync(): " }
            // Scheduling failures are only logged below; errors inside the sync are caught by the
            // sync itself.
            val job = Job("TAG_SYNC_CRASH_LOG", true) {
                syncPendingCrashLogs()
            }
            sdkInstance.taskHandler.execute(job)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag syncPendingCrashLogsAsync(): " }
        }
    }

    @o0_2
    internal fun syncPendingCrashLogs() {
        try {
            sdkInstance.logger.log { "$tag syncPendingCrashLogs(): " }
            // Locking on this handler keeps two sync runs for the same instance from reading and
            // uploading the same batch at once.
            synchronized(this) {
                if (!sdkInstance.remoteConfig.crashTrackerConfig.status) {
                    sdkInstance.logger.log { "$tag syncPendingCrashLogs(): Crash tracker not enabled" }
                    return@synchronized
                }

                val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                // Sync in batches until nothing is left or a batch fails.
                while (true) {
                    val crashDataList =
                        repository.getCrashData(30)
                    if (crashDataList.isEmpty()) {
                        sdkInstance.logger.log { "$tag syncPendingCrashLogs(): no remaining crashes to sync" }
                        return@synchronized
                    }

                    val crashLogList = crashDataList.map {
                        // Each log is stamped with the upload time; the crash's own time goes into
                        // the meta JSON, and the record's trace is passed as the message's last
                        // field.
                        RemoteLog(
                            "crash",
                            currentMillis().toString(),
                            RemoteMessage(
                                "",
                                getCrashLogData(it.crashId, it.time.toString()),
                                it.trace
                            )
                        )
                    }

                    // Only a successful upload saves and removes the batch; on failure the rows
                    // stay stored and the loop stops, so a later call retries them.
                    if (repository.syncLogs(crashLogList)) {
                        repository.saveSyncedCrashData(crashDataList)
                        repository.deleteSyncedCrashes(crashDataList)
                    } else {
                        sdkInstance.logger.log { "$tag syncPendingCrashLogs(): failed to sync log" }
                        break
                    }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag syncPendingCrashLogs(): " }
        }
    }

    companion object {
        /**
         * ConcurrentHashMap lets getInstance read without locking.
         */
        private val instances: MutableMap<String, CrashSyncHandler> = ConcurrentHashMap()

        @n0_2
        internal fun clearCache() {
            // After clearing, the next getInstance builds a fresh handler from the context and
            // instance passed at that time.
            instances.clear()
        }

        internal fun getInstance(context: Context, sdkInstance: SdkInstance): CrashSyncHandler {
            val key = sdkInstance.instanceMeta.instanceId
            // This is the fast path; the synchronized getOrPut keeps two threads that both miss
            // from creating separate handlers for the same id.
            instances[key]?.let { return it }
            synchronized(instances) {
                return instances.getOrPut(key) { CrashSyncHandler(context, sdkInstance) }
            }
        }
    }
}
