/*
 * Broadcasts user-state changes to registered observers: each on... method logs the event, packs
 * its details into a data map, wraps that with a State value and a boolean flag in UserStateData,
 * and passes it to notifyObservers. The observer set is shared by the add, remove and notify
 * methods, and delivery holds the set's lock, so adds and removes from other threads wait until a
 * broadcast ends. A failing observer is logged and skipped, and no method here throws to its
 * caller.
 */
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.analytics.trafficSourceToJson
import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.state.UserState as State
import java.util.Collections

/**
 * Provides a way to notify External listeners about changes in the state.
 */
internal class StateNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_StateNotifier"

    /**
     * A set, so an observer added twice (by equals) is kept once and notified once per event.
     */
    private val observers: MutableSet<UserStateObserver> = Collections.synchronizedSet(mutableSetOf())

    private fun notifyObservers(data: UserStateData) {
        sdkInstance.logger.log(message = { "$tag notifyObservers() : Notifying observers - $data" })
        try {
            // Iterating a synchronizedSet needs an explicit lock on the set itself; without it a
            // concurrent add or remove could break the forEach mid-loop.
            synchronized(observers) {
                observers.forEach {
                    // Per-observer catch: one observer throwing does not stop the rest from
                    // receiving the same event.
                    try {
                        it.onStateChange(data)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e, message = { "$tag () : " })
                    }
                }
            }
        } catch (e: Throwable) {
            // Catches failures outside any single observer's callback, such as from the iteration
            // itself.
            sdkInstance.logger.log(1, e, message = { "$tag notifyObservers() : " })
        }
    }

    fun addObserver(observer: UserStateObserver) {
        try {
            observers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, message = { "$tag addObserver() : " })
        }
    }

    /**
     * Log out has been completed.
     */
    fun onLogoutCompleted(isForcedLogout: Boolean) {
        sdkInstance.logger.log(message = { "$tag onLogoutCompleted() : " })
        // Observers read the forced flag under the "isForced" key; onLogoutStarted uses the same
        // key.
        val data = buildDataMap { put("isForced", isForcedLogout) }
        notifyObservers(UserStateData(State.LOGOUT_COMPLETED, true, data))
    }

    /**
     * Log out starting.
     */
    fun onLogoutStarted(isForcedLogout: Boolean) {
        sdkInstance.logger.log(message = { "$tag onLogoutStarted() : " })
        val data = buildDataMap { put("isForced", isForcedLogout) }
        // Unlike LOGOUT_COMPLETED, this event carries false as its flag.
        notifyObservers(UserStateData(State.LOGOUT_STARTED, false, data))
    }

    fun onSessionChanged(session: UserSession) {
        sdkInstance.logger.log(message = { "$tag onSessionChanged() : session - $session" })
        val data = buildDataMap {
            put("sessionId", session.sessionId)
            put("startTime", session.startTime)
            // The "source" key is added only when the traffic source converts to non-null JSON;
            // otherwise it is absent.
            trafficSourceToJson(session.source)?.let {
                put("source", it)
            }
        }
        notifyObservers(UserStateData(State.SESSION_CHANGED, true, data))
    }

    fun onUserDeletion() {
        sdkInstance.logger.log(message = { "$tag onUserDeletion() : " })
        // No details exist for this event, so an empty map is sent rather than null.
        notifyObservers(UserStateData(State.USER_DELETED, false, emptyDataMap()))
    }

    fun onUserIdentitySet(identities: Map<String, String>) {
        sdkInstance.logger.log(message = { "$tag onUserIdentitySet() : $identities" })
        val data = buildDataMap { put("identities", identities) }
        notifyObservers(UserStateData(State.USER_IDENTITY_SET, true, data))
    }

    fun onUserIdentityUpdated(identity: Map<String, String>, previousIdentity: Map<String, String>) {
        sdkInstance.logger.log(message = { "$tag onUserIdentityUpdated() : current: $identity, previous:$previousIdentity" })
        // Current and previous identities go under separate keys so observers can compare them.
        val data = buildDataMap {
            put("identities", identity)
            put("previousIdentities", previousIdentity)
        }
        notifyObservers(UserStateData(State.USER_IDENTITY_UPDATED, true, data))
    }

    fun onUserRegistered() {
        sdkInstance.logger.log(message = { "$tag onUserRegistered() : " })
        notifyObservers(UserStateData(State.USER_REGISTERED, true, emptyDataMap()))
    }

    fun onUserUnRegistered() {
        sdkInstance.logger.log(message = { "$tag onUserUnRegistered() : " })
        notifyObservers(UserStateData(State.USER_UN_REGISTERED, false, emptyDataMap()))
    }

    fun onUserUniqueIdSet(uniqueId: String) {
        sdkInstance.logger.log(message = { "$tag onUserUniqueIdSet() : $uniqueId" })
        val data = buildDataMap { put("uid", uniqueId) }
        notifyObservers(UserStateData(State.USER_UNIQUE_ID_SET, true, data))
    }

    /**
     * Removing an observer that was never added leaves the set unchanged.
     */
    fun removeObserver(observer: UserStateObserver) {
        try {
            observers.remove(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, message = { "$tag removeObserver() : " })
        }
    }
}
