/*
 * Reacts to app-state changes for one SDK instance: only a move to the foreground triggers work,
 * calling l on a new k_2 built for that instance. Other states are only logged, and any throwable
 * is caught and logged at level 1.
 */
package app.push.observer

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.pushbase.internal.permission.k_2

class PushAppStateObserver(private val context: Context, private val sdkInstance: SdkInstance) :
    AppStateObserver {

    private val tag = "PushBase_9.3.1_PushBaseAppStateObserver"

    override fun onStateChange(data: AppStateData) {
        try {
            sdkInstance.logger.log { "$tag onStateChange() : $data" }
            if (data.state == AppState.ON_FOREGROUND) {
                k_2(sdkInstance).l(context)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onStateChange() : "
            }
        }
    }
}
