/*
 * Runs a background WorkManager job that initialises the SDK if needed and then asks
 * RttSyncHandler to sync. Errors are only logged.
 */
package com.moengage.rtt.internal.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.rtt.internal.RttSyncHandler

internal class RTTSyncWorker(val context: Context, private val parameters: WorkerParameters) :
    Worker(context, parameters) {

    private val tag = "RTT_4.2.0_RTTSyncWorker"

    override fun doWork(): Result {
        try {
            Logger.print { "$tag doWork(): sync worker triggered" }

            // The SDK has to be initialised before the sync, because the job can run when nothing
            // else in the process has set it up.
            CoreInternalHelper.initialiseSDKIfNotInitialised(applicationContext)
            RttSyncHandler.sync(applicationContext)
        } catch (throwable: Throwable) {
            Logger.print(1, throwable) { "$tag doWork(): " }
        }
        Logger.print { "$tag doWork(): sync worker completed." }
        // The result is always success, so a thrown error is recorded in the log but never causes
        // WorkManager to retry.
        return Result.success()
    }
}
