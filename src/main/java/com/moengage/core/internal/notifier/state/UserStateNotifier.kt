/*
 * Broadcasts user lifecycle changes (session change, identity and unique-id updates, registration,
 * logout, deletion) to registered UserStateObserver instances. Each on* method logs the call,
 * builds a Data payload from its arguments and wraps it in UserStateData with a UserState and a
 * shouldHandleAsync flag. notifyObservers then calls onStateChange on every observer synchronously
 * while holding the set's lock. The flag is true for logout-completed, session, identity,
 * unique-id and registration events. It is false for logout-started, deletion and unregistration.
 */
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.analytics.trafficSourceToJson
import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import java.util.Collections

internal class UserStateNotifier(
    private val sdkInstance: SdkInstance
) {
    private val tag = "Core_StateNotifier"

    /**
     * Being a set, a repeated addObserver keeps one entry; being synchronized, add, remove and
     * notify can come from different threads.
     */
    private val observers = Collections.synchronizedSet(mutableSetOf<UserStateObserver>())

    fun addObserver(observer: UserStateObserver) {
        try {
            observers.add(observer)
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t
            ) {
                "$tag addObserver() : "
            }
        }
    }

    fun onLogoutCompleted(isForced: Boolean) {
        sdkInstance.logger.log {
            "$tag onLogoutCompleted() : "
        }
        // For onLogoutCompleted(true) the payload is {isForced=true}, sent with the async flag on;
        // onLogoutStarted builds the same map but sends it with the flag off.
        val data = buildDataMap {
            put("isForced", isForced)
        }
        notifyObservers(UserStateData(UserState.LOGOUT_COMPLETED, true, data))
    }

    fun onLogoutStarted(isForced: Boolean) {
        sdkInstance.logger.log {
            "$tag onLogoutStarted() : "
        }
        val data = buildDataMap {
            put("isForced", isForced)
        }
        notifyObservers(UserStateData(UserState.LOGOUT_STARTED, false, data))
    }

    fun onSessionChanged(session: UserSession) {
        sdkInstance.logger.log {
            "$tag onSessionChanged() : session - $session"
        }
        val data = buildDataMap {
            put("sessionId", session.sessionId)
            put("startTime", session.startTime)
            // The source is added only when trafficSourceToJson returns non-null, so such a
            // session's payload carries just sessionId and startTime.
            trafficSourceToJson(session.source)?.let { put("source", it) }
        }
        notifyObservers(UserStateData(UserState.SESSION_CHANGED, true, data))
    }

    fun onUserDeletion() {
        sdkInstance.logger.log {
            "$tag onUserDeletion() : "
        }
        notifyObservers(UserStateData(UserState.USER_DELETED, false, emptyDataMap()))
    }

    fun onUserIdentitySet(identities: Map<String, String>) {
        sdkInstance.logger.log {
            "$tag onUserIdentitySet() : $identities"
        }
        val data = buildDataMap {
            put("identities", identities)
        }
        notifyObservers(UserStateData(UserState.USER_IDENTITY_SET, true, data))
    }

    fun onUserIdentityUpdated(
        identity: Map<String, String>,
        previousIdentity: Map<String, String>
    ) {
        sdkInstance.logger.log {
            "$tag onUserIdentityUpdated() : current: $identity, previous:$previousIdentity"
        }
        // The current map goes under the same "identities" key that onUserIdentitySet uses, and
        // the old map under its own key, so observers get both values.
        val data = buildDataMap {
            put("identities", identity)
            put("previousIdentities", previousIdentity)
        }
        notifyObservers(UserStateData(UserState.USER_IDENTITY_UPDATED, true, data))
    }

    fun onUserRegistered() {
        sdkInstance.logger.log {
            "$tag onUserRegistered() : "
        }
        notifyObservers(UserStateData(UserState.USER_REGISTERED, true, emptyDataMap()))
    }

    fun onUserUnRegistered() {
        sdkInstance.logger.log {
            "$tag onUserUnRegistered() : "
        }
        notifyObservers(UserStateData(UserState.USER_UN_REGISTERED, false, emptyDataMap()))
    }

    fun onUserUniqueIdSet(uniqueId: String) {
        sdkInstance.logger.log {
            "$tag onUserUniqueIdSet() : $uniqueId"
        }
        val data = buildDataMap {
            put("uid", uniqueId)
        }
        notifyObservers(UserStateData(UserState.USER_UNIQUE_ID_SET, true, data))
    }

    fun removeObserver(observer: UserStateObserver) {
        try {
            observers.remove(observer)
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t
            ) {
                "$tag removeObserver() : "
            }
        }
    }

    /**
     * Logs the event through UserStateData.toString, then delivers it under the set lock; add and
     * remove calls from other threads wait until delivery ends.
     */
    private fun notifyObservers(data: UserStateData) {
        sdkInstance.logger.log {
            "$tag notifyObservers() : Notifying observers - $data"
        }
        try {
            // Iteration over a synchronized set must hold its lock
            synchronized(observers) {
                observers.forEach {
                    // A throwing observer is logged and skipped; the remaining observers still
                    // receive the event.
                    try {
                        it.onStateChange(data)
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(1, t) { "$tag () : " }
                    }
                }
            }
        } catch (t: Throwable) {
            // Failures outside a single callback, such as during iteration, are logged here
            // instead of reaching the on* caller.
            sdkInstance.logger.log(
                1,
                t
            ) {
                "$tag notifyObservers() : "
            }
        }
    }
}
