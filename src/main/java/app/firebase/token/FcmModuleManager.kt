/*
 * Registers itself once as an app-background listener and, on each background event, stops the
 * token-retry executor. setup checks the flag both before and inside the lock, so repeated or
 * concurrent calls add the listener only once; until setup runs, this object does not stop
 * anything on background.
 */
package app.firebase.token

import android.content.Context
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger

object FcmModuleManager : AppBackgroundListenerInternal {

    private const val TAG = "FCM_8.1.0_FcmModuleManager"
    private var initialized = false
    private val lock = Any()

    fun setup() {
        if (initialized) {
            return
        }
        synchronized(lock) {
            if (!initialized) {
                Logger.print { return@print "$TAG setupOnAppForeground() : Starting setup for FCM module" }
                LifecycleManager.addBackgroundListener(this)
                initialized = true
            }
        }
    }

    override fun onAppBackground(context: Context) {
        Logger.print { "$TAG onAppBackground() : " }
        TokenRegistrationHandler.stopRetryExecutor(context)
    }
}
