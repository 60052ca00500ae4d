// Stand-in for the engagement SDK's logger, whose core the first commit lacks. Level 0 keeps it
// silent; level 1 and up logs errors; level 2 and up also logs the SDK's internal messages.
package com.pritanor.android.logger

import android.util.Log

object SMTLogger {

    @Volatile
    var debugLevel: Int = 0

    fun e(tag: String, message: String) {
        if (debugLevel >= 1) Log.e(tag, message)
    }

    fun internal(tag: String, message: String) {
        if (debugLevel >= 2) Log.v(tag, message)
    }

    fun printStackTrace(throwable: Throwable) {
        if (debugLevel >= 1) Log.e("SMTLogger", Log.getStackTraceString(throwable))
    }
}
