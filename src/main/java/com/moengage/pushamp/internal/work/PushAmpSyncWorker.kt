/*
 * Runs a background WorkManager job that makes sure the SDK is initialised and then has
 * PushAmpController flush pending data and sync. Any failure is logged and never passed on.
 */
package com.moengage.pushamp.internal.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.Logger
import pushsync.PushAmpController

internal class PushAmpSyncWorker(val context: Context, private val parameters: WorkerParameters) :
    Worker(context, parameters) {

    private val tag = "PushAmp_6.2.0_PushAmpSyncWorker"

    override fun doWork(): Result {
        try {
            Logger.print { "$tag doWork(): PushAmp sync worker triggered" }

            // Initialisation runs before the sync so that the sync finds the SDK ready, even when
            // nothing else has set it up in this process.
            CoreInternalHelper.initialiseSDKIfNotInitialised(applicationContext)
            PushAmpController.flushDataAndSync(applicationContext)
        } catch (throwable: Throwable) {
            Logger.print(1, throwable) { "$tag doWork(): " }
        }
        Logger.print { "$tag doWork(): PushAmp sync worker completed." }
        // Success is returned even after a caught failure, so WorkManager does not schedule a
        // retry for this run.
        return Result.success()
    }
}
