/*
 * Broadcasts SDK tracking-state changes (data-tracking opt-in or opt-out, SDK enable or disable)
 * to registered SdkTrackingStateObserver instances. Callers register through addObserver. Each on*
 * method wraps its state in an SdkTrackingStateData and passes it to notifyObservers. That method
 * calls onStateChange on every observer synchronously, on the caller's thread, while holding the
 * set's lock.
 */
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

internal class SdkTrackingStateNotifier(
    private val sdkInstance: SdkInstance
) {
    private val tag = "Core_SdkTrackingStateNotifier"

    /**
     * Being a set, an observer added twice is kept once; being synchronized, add, remove and
     * notify can come from different threads.
     */
    private val observers = Collections.synchronizedSet(mutableSetOf<SdkTrackingStateObserver>())

    fun addObserver(observer: SdkTrackingStateObserver) {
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

    /**
     * All four on* methods send the same shape: only the state differs, with an empty payload and
     * the async flag off.
     */
    fun onDataTrackingOptIn() {
        notifyObservers(
            SdkTrackingStateData(
                state = SdkTrackingState.DATA_TRACKING_OPTED_IN,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    fun onDataTrackingOptOut() {
        notifyObservers(
            SdkTrackingStateData(
                state = SdkTrackingState.DATA_TRACKING_OPTED_OUT,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    fun onSdkDisable() {
        notifyObservers(
            SdkTrackingStateData(
                state = SdkTrackingState.SDK_DISABLED,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    fun onSdkEnable() {
        notifyObservers(
            SdkTrackingStateData(
                state = SdkTrackingState.SDK_ENABLED,
                shouldHandleAsync = false,
                data = emptyDataMap()
            )
        )
    }

    fun removeObserver(observer: SdkTrackingStateObserver) {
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
     * Logs the event first, then delivers it; addObserver and removeObserver calls from other
     * threads block until delivery ends because they need the same lock.
     */
    private fun notifyObservers(data: SdkTrackingStateData) {
        sdkInstance.logger.log {
            "$tag notifyObservers() : Notifying observers - $data"
        }
        try {
            // Iteration over a synchronized set must hold its lock
            synchronized(observers) {
                observers.forEach {
                    // The per-observer try lets a throwing observer be logged and skipped while
                    // the rest still receive the event.
                    try {
                        it.onStateChange(data)
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(1, t) { "$tag notifyObservers() : " }
                    }
                }
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(
                1,
                t
            ) {
                "$tag notifyObservers() : "
            }
        }
    }
}
