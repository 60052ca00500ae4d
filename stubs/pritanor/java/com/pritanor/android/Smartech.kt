// Stand-in for the engagement SDK's entry point, whose core the first commit lacks. It keeps the
// application the app hands it and the debug level the logger uses; nothing is sent anywhere.
package com.pritanor.android

import android.app.Application
import android.content.Context
import com.pritanor.android.logger.SMTLogger
import java.lang.ref.WeakReference

class Smartech private constructor(private val context: WeakReference<Context>) {

    private var application: Application? = null

    fun initializeSdk(application: Application) {
        this.application = application
        SMTLogger.internal(TAG, "SDK ${SMTSDKVersion.SMT_SDK_VERSION} (${SMTSDKVersion.SMT_SDK_BUILD_NUMBER}) initialized")
    }

    fun setDebugLevel(level: Int) {
        SMTLogger.debugLevel = level
    }

    companion object {
        private const val TAG = "Smartech"

        @Volatile
        private var instance: Smartech? = null

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): Smartech =
            instance ?: synchronized(this) { instance ?: Smartech(context).also { instance = it } }
    }
}
