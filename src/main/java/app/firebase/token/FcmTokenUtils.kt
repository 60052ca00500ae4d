/*
 * Asks Firebase Messaging for the push token asynchronously, strips a leading ID_PREFIX from a
 * successful result, and hands a TokenResult to the listener on the main thread. Errors from
 * starting the request or from the listener are logged, not rethrown.
 */
@file:JvmName("FcmTokenUtils")

package app.firebase.token

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import push.listener.TokenListener
import push.service.TokenResult

// Utility for fetching the FCM push registration token.

private const val TAG       = "FcmUtils"
private const val ID_PREFIX = "|ID|"

fun fetchPushToken(listener: TokenListener) {
    try {
        Logger.print { fetchStartMessage() }
        // The listener is reached only through this completion callback, so if the call above
        // throws, it is never notified.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task -> onTokenTaskComplete(listener, task) }
    } catch (e: Throwable) {
        Logger.print(1, e) { fetchErrorMessage() }
    }
}

private fun fetchStartMessage(): String = "$TAG fetchPushToken() : Will try to fetch push token."

private fun onTokenTaskComplete(listener: TokenListener, task: Task<String>) {
    // A failed task gives TokenResult(false, null) and drops the task's exception.
    val tokenResult: TokenResult = if (task.isSuccessful) {
        val rawToken = task.result
        val token    = stripIdPrefix(rawToken)
        TokenResult(true, token)
    } else {
        TokenResult(false, null)
    }

    // Posting moves the listener call onto the main thread, whichever thread finished the task.
    GlobalResources.mainThread.post { notifyTokenListener(listener, tokenResult) }
}

private fun notifyTokenListener(listener: TokenListener, tokenResult: TokenResult) {
    try {
        // Exceptions here are caught so they don't escape the posted main-thread runnable.
        listener.onResult(tokenResult)
    } catch (e: Throwable) {
        Logger.print(1, e) { listenerErrorMessage() }
    }
}

private fun listenerErrorMessage(): String = "$TAG fetchPushToken() : "

private fun fetchErrorMessage(): String = "$TAG fetchPushToken() : "

/**
 * Drops the first seven characters of [token] when it is not blank and starts with [ID_PREFIX];
 * otherwise returns [token] unchanged.
 */
fun stripIdPrefix(token: String): String {
    // Blank input, such as "" or "  ", comes back unchanged.
    return if (token.isBlank()) token
    else if (token.startsWith(ID_PREFIX)) token.substring(7)
    else token
}
