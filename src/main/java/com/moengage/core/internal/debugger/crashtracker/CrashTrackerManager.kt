/*
 * Installs a CrashExceptionHandler through FS as the default uncaught exception handler, handing
 * it the previously set handler. Setup does this at most once until clearCache, guarding
 * registration with a lock and a flag.
 */
package com.moengage.core.internal.debugger.crashtracker

import android.content.Context
import androidx.annotation.n0_2
import androidx.annotation.o0_2
import com.fullstory.FS
import com.moengage.core.internal.logger.Logger

internal object CrashTrackerManager {

    private const val TAG = "Core_CrashTrackerManager"

    private var isUnCaughtExceptionHandlerRegistered = false

    private fun registerUnCaughtExceptionHandler(context: Context) {
        Logger.print { "$TAG registerUnCaughtExceptionHandler(): " }
        val defaultExceptionHandler = FS.getDefaultUncaughtExceptionHandler()
        FS.setDefaultUncaughtExceptionHandler(
            CrashExceptionHandler(
                context,
                defaultExceptionHandler
            )
        )
    }

    @n0_2
    internal fun clearCache() {
        isUnCaughtExceptionHandlerRegistered = false
    }

    @o0_2
    internal fun setup(context: Context): Boolean {
        try {
            Logger.print { "$TAG register(): " }
            synchronized(this) {
                if (!isUnCaughtExceptionHandlerRegistered) {
                    registerUnCaughtExceptionHandler(context)
                    isUnCaughtExceptionHandlerRegistered = true
                    return true
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "$TAG register(): " }
        }
        // False means the handler was already registered or registration threw; after a throw the
        // flag stays unset, so a later setup tries again.
        return false
    }
}
