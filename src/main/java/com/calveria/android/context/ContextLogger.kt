/*
 * Supplies a factory that builds a new InfoCollector on each call, and a callback that reports any
 * non-null throwable to its ContextLogger and then returns the message unchanged.
 */
package com.calveria.android.context

internal object ContextStateFactory : () -> InfoCollector {
    override fun invoke(): InfoCollector = InfoCollector()
}

internal class ErrorLoggingCallback(private val owner: ContextLogger) : (String, Throwable?) -> String {
    override fun invoke(message: String, throwable: Throwable?): String {
        if (throwable != null) {
            owner.recordError("", throwable)
        }
        return message
    }
}
