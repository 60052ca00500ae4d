/*
 * Adapts a one-argument Throwable function so each error it receives is forwarded to the given
 * ErrorRecorder.
 */
package com.calveria.android.context

internal class ErrorHandler(private val obs: ErrorRecorder) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        obs.recordError("", p1)
    }
}
