/*
 * Fans each log call out to every registered logger. The message lambda is passed along
 * unevaluated.
 */
package com.moengage.condition.evaluator

internal object LoggerHandler {
    private val loggers: MutableMap<String, Logger> = mutableMapOf()

    internal fun log(
        logLevel: LogLevel = LogLevel.VERBOSE,
        throwable: Throwable? = null,
        message: () -> String
    ) {
        loggers.forEach {
            it.value.log(logLevel, throwable, message)
        }
    }

    fun removeLogger(key: String) {
        loggers.remove(key)
    }

    fun addLogger(key: String, logger: Logger) {
        // The first logger registered under a key is kept; to replace it, call removeLogger first.
        if (loggers[key] != null) return
        loggers[key] = logger
    }
}
