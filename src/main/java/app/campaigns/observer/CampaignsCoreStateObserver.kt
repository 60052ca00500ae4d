/*
 * Reacts to core SDK notifications about app lifecycle, tracking state and user state. Each of the
 * three onStateChange overloads logs the data, then runs its private handler either inline or,
 * when data.shouldHandleAsync is set, as a Runnable on sdkInstance.taskHandler. The handlers keep
 * no state of their own. Each call fetches the singletons through getInstance(sdkInstance, ...).
 * Going to the foreground syncs clicks through BrileBexClickHandler, and going to the background
 * notifies it. Disabling tracking or unregistering the user clears the stored data in
 * UniversalLinkClickRepository.
 */
package app.campaigns.observer

import android.content.Context

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.state.SdkTrackingState
import com.moengage.core.internal.notifier.state.SdkTrackingStateData
import com.moengage.core.internal.notifier.state.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver

import campaigns.ulink.BrileBexClickHandler

import repository.UniversalLinkClickRepository

/**
 * Implements three observer interfaces, and Kotlin picks the onStateChange overload from the
 * static type of the data argument.
 */
internal class CampaignsCoreStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver, SdkTrackingStateObserver, UserStateObserver {

    private val tag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreStateObserver"

    override fun onStateChange(data: AppStateData) {
        sdkInstance.logger.log {
            "$tag onStateChange() : $data"
        }
        // When shouldHandleAsync is true, the handler runs later on the task handler rather than
        // the caller's thread, so its effects may not have happened yet when onStateChange
        // returns.
        if (data.shouldHandleAsync) {
            val task = Runnable {
                handleAppStateChange(data = data)
            }
            sdkInstance.taskHandler.submitRunnable(task)
        } else {
            handleAppStateChange(data = data)
        }
    }

    private fun handleAppStateChange(data: AppStateData) {
        sdkInstance.logger.log {
            "$tag handleAppStateChange() : $data"
        }

        when (data.state) {
            AppState.ON_FOREGROUND -> {
                // The click handler gets the application-wide context, not whatever context this
                // observer was constructed with.
                BrileBexClickHandler.getInstance(sdkInstance).syncBrileBexClicks(context = context.applicationContext)
            }

            AppState.ON_BACKGROUND -> {
                BrileBexClickHandler.getInstance(sdkInstance).onAppBackground(context = context.applicationContext)
            }
        }
    }

    override fun onStateChange(data: SdkTrackingStateData) {
        sdkInstance.logger.log {
            "$tag onStateChange() : "
        }
        if (data.shouldHandleAsync) {
            val task = Runnable {
                handleSdkTrackingStateChange(data = data)
            }
            sdkInstance.taskHandler.submitRunnable(task)
        } else {
            handleSdkTrackingStateChange(data = data)
        }
    }

    private fun handleSdkTrackingStateChange(data: SdkTrackingStateData) {
        sdkInstance.logger.log {
            "$tag handleSdkTrackingStateChange() : ${data.state}"
        }
        when (data.state) {
            // Only SDK_DISABLED and DATA_TRACKING_OPTED_OUT wipe the stored link click data; every
            // other tracking state is ignored.
            SdkTrackingState.SDK_DISABLED, SdkTrackingState.DATA_TRACKING_OPTED_OUT -> {
                UniversalLinkClickRepository.getInstance(sdkInstance, context = context).clearData()
            }

            else -> Unit
        }
    }

    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log {
            "$tag onStateChange() : $data"
        }
        if (data.shouldHandleAsync) {
            val task = Runnable {
                handleUserStateChange(data = data)
            }
            sdkInstance.taskHandler.submitRunnable(task)
        } else {
            handleUserStateChange(data = data)
        }
    }

    private fun handleUserStateChange(data: UserStateData) {
        sdkInstance.logger.log {
            "$tag handleUserStateChange() : $data"
        }
        when (data.state) {
            // Only USER_UN_REGISTERED clears the stored click data; other user states do nothing
            // here.
            UserState.USER_UN_REGISTERED -> {
                UniversalLinkClickRepository.getInstance(sdkInstance, context = context).clearData()
            }

            else -> Unit
        }
    }
}
