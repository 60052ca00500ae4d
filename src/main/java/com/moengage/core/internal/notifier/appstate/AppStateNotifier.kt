/*
 * Keeps a synchronized set of AppStateObserver instances and tells them when the app goes to the
 * foreground or background. onAppForeground and onAppBackground wrap the new state and an empty
 * Data map in an AppStateData and pass it to notifyObservers. notifyObservers calls the observers
 * in turn on the caller's thread while holding the set's lock. Failures while adding, removing or
 * notifying are logged and not rethrown.
 */
package com.moengage.core.internal.notifier.appstate

import androidx.annotation.VisibleForTesting
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

internal class AppStateNotifier(private val sdkInstance: SdkInstance) {
    private val tag = "Core_StateNotifier"

    /**
     * The set keeps insertion order, so observers are called in the order they were added, and
     * adding an equal observer again has no effect.
     */
    private val observers: MutableSet<AppStateObserver> =
        Collections.synchronizedSet(mutableSetOf())

    fun addObserver(observer: AppStateObserver) {
        try {
            observers.add(observer)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag addObserver() : " }
        }
    }

    @VisibleForTesting
    fun clearObservers() {
        observers.clear()
    }

    @VisibleForTesting
    fun getObservers(): Set<AppStateObserver> {
        // Returns the live synchronized set, not a copy, so code that iterates it outside this
        // class must synchronize on it.
        return observers
    }

    fun onAppBackground() {
        notifyObservers(AppStateData(AppState.ON_BACKGROUND, emptyDataMap()))
    }

    fun onAppForeground() {
        notifyObservers(AppStateData(AppState.ON_FOREGROUND, emptyDataMap()))
    }

    fun removeObserver(observer: AppStateObserver) {
        try {
            observers.remove(observer)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag removeObserver() : " }
        }
    }

    private fun notifyObservers(data: AppStateData) {
        sdkInstance.logger.log { "$tag notifyObservers() : Notifying observers - $data" }

        try {
            // Iteration over a synchronized set must hold its lock.
            synchronized(observers) {
                for (observer in observers) {
                    try {
                        // A throwing observer is logged and skipped, so the observers after it
                        // still receive the event.
                        observer.onStateChange(data)
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(1, t) { "$tag () : " }
                    }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag notifyObservers() : " }
        }
    }
}
