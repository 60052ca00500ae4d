package com.moengage.core.internal.notifier

import account.status.EnableState
import androidx.annotation.n0_2
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.action.ActionObserver
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.state.SdkTrackingStateNotifier
import com.moengage.core.internal.notifier.state.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.state.UserStateNotifier
import com.moengage.core.internal.notifier.state.UserStateObserver
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide registry holding one notifier of each kind per SDK instance, keyed by
 * instanceMeta.instanceId. Entries are created on first use and never removed here, so a notifier
 * and its observers stay for the life of the process unless observers are removed explicitly.
 */
object Notifier {

    private const val TAG = "Core_Notifier"

    // actions listener
    private val actionNotifiers = ConcurrentHashMap<String, ActionNotifier>()

    // state listener
    private val userStateNotifiers = ConcurrentHashMap<String, UserStateNotifier>()
    private val appStateNotifiers = ConcurrentHashMap<String, AppStateNotifier>()
    private val sdkTrackingStateNotifier = ConcurrentHashMap<String, SdkTrackingStateNotifier>()

    /**
     * [Public API]
     * Add [ActionObserver] as an action observer for the given [sdkInstance]
     */
    fun addActionObserver(sdkInstance: SdkInstance, observer: ActionObserver) {
        // Observers added here reach the same notifier that the internal handlers later call,
        // because both resolve it through the same per-instance lookup.
        getActionNotifierForInstance(sdkInstance).addObserver(observer)
    }

    /**
     * [Public API]
     * Add [AppStateObserver] as an app state observer for the given [sdkInstance]
     */
    fun addAppStateObserver(sdkInstance: SdkInstance, observer: AppStateObserver) {
        getAppStateNotifier(sdkInstance).addObserver(observer)
    }

    /**
     * [Public API]
     * Add [SdkTrackingStateObserver] as a tracking state observer for the given [sdkInstance]
     */
    fun addSdkTrackingStateObserver(sdkInstance: SdkInstance, observer: SdkTrackingStateObserver) {
        getSdkTrackingStateNotifier(sdkInstance).addObserver(observer)
    }

    /**
     * [Public API]
     * Add [UserStateObserver] as a user state observer for the given [sdkInstance]
     */
    fun addUserStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        getStateNotifierForInstance(sdkInstance).addObserver(observer)
    }

    /**
     * [Internal API]
     * Retrieve an instance of [AppStateNotifier] for the given [sdkInstance]
     */
    @n0_2
    internal fun getAppStateNotifier(sdkInstance: SdkInstance): AppStateNotifier {
        // The first lookup takes no lock. On a miss, the lookup is repeated under this map's own
        // lock, so two threads racing for the same instance id end up sharing one notifier instead
        // of each storing its own. All four maps use this same pattern.
        return appStateNotifiers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(appStateNotifiers) {
                appStateNotifiers[sdkInstance.instanceMeta.instanceId]
                    ?: AppStateNotifier(sdkInstance).also {
                        appStateNotifiers[sdkInstance.instanceMeta.instanceId] = it
                    }
            }
    }

    /**
     * [Internal API]
     * Retrieve an instance of [SdkTrackingStateNotifier] for the given [sdkInstance]
     */
    internal fun getSdkTrackingStateNotifier(sdkInstance: SdkInstance): SdkTrackingStateNotifier {
        return sdkTrackingStateNotifier[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(sdkTrackingStateNotifier) {
                sdkTrackingStateNotifier[sdkInstance.instanceMeta.instanceId]
                    ?: SdkTrackingStateNotifier(sdkInstance).also {
                        sdkTrackingStateNotifier[sdkInstance.instanceMeta.instanceId] = it
                    }
            }
    }

    /**
     * [Internal API]
     * Handles app going into background state
     */
    internal fun onAppBackground(sdkInstance: SdkInstance) {
        getAppStateNotifier(sdkInstance).onAppBackground()
    }

    /**
     * [Internal API]
     * Handles app coming into the foreground state
     */
    internal fun onAppForeground(sdkInstance: SdkInstance) {
        getAppStateNotifier(sdkInstance).onAppForeground()
    }

    /**
     * [Internal API]
     * Notifies opt-in or opt-out of data tracking
     */
    internal fun onDataTrackingPreferenceChanged(sdkInstance: SdkInstance, preference: Boolean) {

        // The message is built inside a lambda handed to the logger, so formatting it is left to
        // the logger.
        sdkInstance.logger.log {
            "$TAG onDataTrackingPreferenceChanged() : $preference"
        }
        // true is treated as opt-in and false as opt-out. Both go to the same tracking-state
        // notifier.
        if (preference) {
            getSdkTrackingStateNotifier(sdkInstance).onDataTrackingOptIn()
        } else {
            getSdkTrackingStateNotifier(sdkInstance).onDataTrackingOptOut()
        }
    }

    /**
     * [Internal API]
     * Handles the completion of the event tracking
     */
    internal fun onEventTracked(sdkInstance: SdkInstance, event: Event) {
        sdkInstance.logger.log {
            "$TAG onEventTracked() : Even: $event"
        }
        getActionNotifierForInstance(sdkInstance).onEventTracked(event)
    }

    /**
     * [Internal API]
     * Handles the completion of logout process
     */
    internal fun onLogoutCompleted(sdkInstance: SdkInstance, isMultiProcessLoggingEnabled: Boolean) {
        sdkInstance.logger.log {
            "$TAG onLogoutCompleted() : "
        }
        // isMultiProcessLoggingEnabled is passed through unchanged; this object does not read it.
        getStateNotifierForInstance(sdkInstance).onLogoutCompleted(isMultiProcessLoggingEnabled)
    }

    /**
     * [Internal API]
     * Handles the start of logout process
     */
    internal fun onLogoutStarted(sdkInstance: SdkInstance, isMultiProcessLoggingEnabled: Boolean) {
        sdkInstance.logger.log {
            "$TAG onLogoutStarted() : "
        }
        getStateNotifierForInstance(sdkInstance).onLogoutStarted(isMultiProcessLoggingEnabled)
    }

    /**
     * [Internal API]
     * Notifies the SDK being enabled or disabled
     */
    internal fun onSdkChange(sdkInstance: SdkInstance, enableState: EnableState) {
        sdkInstance.logger.log {
            "$TAG onSdkChange() : $enableState"
        }
        when (enableState) {
            // Each enable state maps to exactly one tracking-state callback.
            EnableState.ENABLED -> getSdkTrackingStateNotifier(sdkInstance).onSdkEnable()
            EnableState.DISABLED -> getSdkTrackingStateNotifier(sdkInstance).onSdkDisable()
        }
    }

    /**
     * [Internal API]
     * Handles a change of the user session
     */
    internal fun onSessionChanged(sdkInstance: SdkInstance, session: UserSession) {
        sdkInstance.logger.log {
            "$TAG onSessionChanged() : Session: $session"
        }
        getStateNotifierForInstance(sdkInstance).onSessionChanged(session)
    }

    /**
     * [Internal API]
     * Handles update of the user attributes
     */
    internal fun onUserAttributeTracked(sdkInstance: SdkInstance, attribute: Attribute) {
        sdkInstance.logger.log {
            "$TAG onUserAttributeTracked() : $attribute"
        }
        getActionNotifierForInstance(sdkInstance).onUserAttributeTracked(attribute)
    }

    /**
     * [Internal API]
     * Handles User deletion for the SDK instance
     */
    internal fun onUserDeleted(sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "$TAG onUserDeleted() : "
        }
        getStateNotifierForInstance(sdkInstance).onUserDeletion()
    }

    /**
     * [Internal API]
     * Handles User identities being set for the SDK instance
     */
    internal fun onUserIdentitySet(sdkInstance: SdkInstance, identities: Map<String, String>) {
        sdkInstance.logger.log {
            "$TAG onUserIdentitySet() : Identifiers: $identities"
        }
        getStateNotifierForInstance(sdkInstance).onUserIdentitySet(identities)
    }

    /**
     * [Internal API]
     * Handles User identity updates for the SDK instance
     */
    internal fun onUserIdentityUpdated(sdkInstance: SdkInstance, identity: Map<String, String>, previousIdentity: Map<String, String>) {
        // Unlike most handlers here, this one and onUserUniqueIdSet log nothing at this level.
        getStateNotifierForInstance(sdkInstance).onUserIdentityUpdated(identity, previousIdentity)
    }

    /**
     * [Internal API]
     * Handle User registration
     */
    internal fun onUserRegistered(sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "$TAG onUserRegistered() : "
        }
        getStateNotifierForInstance(sdkInstance).onUserRegistered()
    }

    /**
     * [Internal API]
     * Handle User unregistration
     */
    internal fun onUserUnRegistered(sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "$TAG onUserUnRegistered() : "
        }
        getStateNotifierForInstance(sdkInstance).onUserUnRegistered()
    }

    /**
     * [Internal API]
     * Handle unique identifier set
     */
    internal fun onUserUniqueIdSet(sdkInstance: SdkInstance, uniqueId: String) {
        getStateNotifierForInstance(sdkInstance).onUserUniqueIdSet(uniqueId)
    }

    /**
     * [Private API]
     * Get instance of the action notifier from sdk instance
     */
    private fun getActionNotifierForInstance(sdkInstance: SdkInstance): ActionNotifier {
        return actionNotifiers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(actionNotifiers) {
                actionNotifiers[sdkInstance.instanceMeta.instanceId]
                    ?: ActionNotifier(sdkInstance).also {
                        actionNotifiers[sdkInstance.instanceMeta.instanceId] = it
                    }
            }
    }

    /**
     * [Private API]
     * Get instance of the user state notifier from sdk instance
     */
    private fun getStateNotifierForInstance(sdkInstance: SdkInstance): UserStateNotifier {
        return userStateNotifiers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(userStateNotifiers) {
                userStateNotifiers[sdkInstance.instanceMeta.instanceId]
                    ?: UserStateNotifier(sdkInstance).also {
                        userStateNotifiers[sdkInstance.instanceMeta.instanceId] = it
                    }
            }
    }

    /**
     * [Public API]
     * Remove [ActionObserver] from the action observers for the given [sdkInstance]
     */
    fun removeActionObserver(sdkInstance: SdkInstance, observer: ActionObserver) {
        // Removing an observer for an instance id that has no notifier yet creates an empty
        // notifier and stores it.
        getActionNotifierForInstance(sdkInstance).removeObserver(observer)
    }

    /**
     * [Public API]
     * Remove [AppStateObserver] from the app state observers for the given [sdkInstance]
     */
    fun removeAppStateObserver(sdkInstance: SdkInstance, observer: AppStateObserver) {
        getAppStateNotifier(sdkInstance).removeObserver(observer)
    }

    /**
     * [Public API]
     * Remove [SdkTrackingStateObserver] from the tracking state observers for the given [sdkInstance]
     */
    fun removeSdkStateTrackingObserver(sdkInstance: SdkInstance, observer: SdkTrackingStateObserver) {
        getSdkTrackingStateNotifier(sdkInstance).removeObserver(observer)
    }

    /**
     * [Public API]
     * Remove [UserStateObserver] from the user state observers for the given [sdkInstance]
     */
    fun removeStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        getStateNotifierForInstance(sdkInstance).removeObserver(observer)
    }
}
