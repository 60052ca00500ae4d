/*
 * Adapts the condition evaluator's Logger to the SDK instance's logger, forwarding the throwable
 * and lazy message with the LogLevel turned into a number.
 */
package com.moengage.core.internal.logger

import com.moengage.condition.evaluator.LogLevel
import com.moengage.condition.evaluator.Logger
import com.moengage.core.internal.model.SdkInstance

internal class ConditionEvaluatorLoggerImpl(
    private val sdkInstance: SdkInstance
) : Logger {
    override fun log(logLevel: LogLevel, throwable: Throwable?, message: () -> String) {
        // Levels map from VERBOSE as 5 down to ERROR as 1, so a WARN call logs at 2.
        when (logLevel) {
            LogLevel.VERBOSE -> sdkInstance.logger.log(5, throwable, message = message)
            LogLevel.DEBUG -> sdkInstance.logger.log(4, throwable, message = message)
            LogLevel.INFO -> sdkInstance.logger.log(3, throwable, message = message)
            LogLevel.WARN -> sdkInstance.logger.log(2, throwable, message = message)
            LogLevel.ERROR -> sdkInstance.logger.log(1, throwable, message = message)
        }
    }
}
