@file:JvmName("NotifyHelper")

package app.firebase.token

import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import push.listener.MessageListener

// Dispatches incoming push messages to all registered [MessageListener] instances.

private const val TAG = "FCM_8.1.0_NotifyHelper"

/**
 * Dispatches [message] to every registered [MessageListener] on the main thread.
 *
 * Each invocation is guarded: a listener that throws will be logged and the
 * remaining listeners will still receive the message.
 */
fun dispatchPush(
    message: RemoteMessage
) {
    // Each listener gets its own posted runnable, so one listener throwing cannot stop delivery to
    // the rest.
    PushListenerRegistry.getListeners().forEach { listener ->
        GlobalResources.mainThread.post { deliverToListener(listener, message) }
    }
}

private fun deliverToListener(listener: MessageListener, message: RemoteMessage) {
    try {
        listener.onMessage(message)
    } catch (e: Exception) {
        Logger.print(1, e) { notifyErrorMessage() }
    }
}

private fun notifyErrorMessage(): String = "$TAG notifyNonMoEngagePush() : "
