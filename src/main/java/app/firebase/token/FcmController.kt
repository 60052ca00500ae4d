/*
 * Takes an incoming push token and, off the caller's thread, saves and reports it only when it
 * differs from the stored value. processToken hands the work to the SDK task handler and checks
 * the per-instance repository gates. registerPushTokenIfChanged then compares the token with
 * storage.appId under a per-controller lock, writes the new value, asks the core helper to
 * register an FCM token and tracks a TOKEN_EVENT naming who registered it. Failures are caught and
 * logged at level 1, so callers see no exception.
 */
package app.firebase.token

import analytics.EventTrackingHelper
import android.content.Context
import campaigns.core.model.EventProperties
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.model.SdkInstance

internal class FcmController(private val sdkInstance: SdkInstance) {

    private val TAG = "FCM_8.1.0_FcmController"
    private val lock = Any()

    fun processToken(context: Context, token: String, registeredBy: String) {
        sdkInstance.taskHandler.submitRunnable {
            try {
                val storage = FcmControllerRegistry.getStorage(context, sdkInstance)
                // Any of these gates ends the task silently: SDK disabled, storage or API calls
                // disabled, or e() on the registration config returning true.
                if (!storage.isSdkEnabled || (sdkInstance.initConfig.userRegistrationConfig.e())
                    || !storage.isStorageAndAPICallEnabled() || !storage.isSdkEnabled
                ) {
                    return@submitRunnable
                }
                if (token.isBlank()) {
                    return@submitRunnable
                }
                registerPushTokenIfChanged(
                    context,
                    token,
                    registeredBy
                )
            } catch (t: Throwable) {
                sdkInstance.logger.log(
                    1,
                    t
                ) {
                    "$TAG processToken() : "
                }
            }
        }
    }

    private fun registerPushTokenIfChanged(context: Context, token: String, registeredBy: String) {
        if (token.isBlank()) return

        sdkInstance.logger.log {
            "$TAG processToken() : Will try to process push token. Token:$token registered by: $registeredBy"
        }
        try {
            // The lock makes the read, compare and write of appId one step, so two tokens handled
            // together on this controller cannot both see the old value and both register.
            synchronized(lock) {
                val storage = FcmControllerRegistry.getStorage(context, sdkInstance)
                val oldId = storage.appId
                // Example: stored appId "abc" and token "abc" give false, so nothing is written,
                // registered or tracked; token "xyz" gives true and replaces it.
                val shouldUpdateAppId = !(token == oldId)
                var shouldUpdate1 = shouldUpdateAppId
                if (shouldUpdate1) {
                    storage.appId = token
                    CoreInternalHelper.registerPushToken(
                        context,
                        sdkInstance,
                        PushTokenType.FCM
                    )
                    trackRegisteredBy(registeredBy, context)

                }
                sdkInstance.logger.log {
                    "$TAG processToken() oldId: = $oldId token = $token--updating[true/false]: $shouldUpdate1"
                }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$TAG processToken() : "
            }
        }
    }

    private fun trackRegisteredBy(registeredBy: String, context: Context) {
        val properties = EventProperties()
        properties.addAttribute("registered_by", registeredBy)
        properties.setNonInteractive()
        EventTrackingHelper.trackEvent(
            context,
            "TOKEN_EVENT",
            properties,
            sdkInstance.instanceMeta.instanceId
        )
    }
}
