package com.moengage.condition.evaluator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logger class to log the message
 */
public interface Logger {
    /**
     * Logs a message.
     *
     * @param logLevel Level of the log
     * @param throwable Exception associated with the log message
     * @param message A lambda that provides the string message.
     */
    void log(@NotNull LogLevel logLevel, @Nullable Throwable throwable, @NotNull kotlin.jvm.functions.Function0<String> message);

    static final class DefaultImpls {
        // Applies the default arguments of log selected by the mask
        public static void log(Logger logger, LogLevel logLevel, Throwable throwable, kotlin.jvm.functions.Function0 message, int mask, Object marker) {
            // Any non-null marker argument always throws, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: log");
            }
            // Bit 1 forces VERBOSE and bit 2 drops the throwable. Mask 3 logs at VERBOSE with no
            // throwable, whatever was passed in.
            if ((mask & 1) != 0) {
                logLevel = LogLevel.VERBOSE;
            }
            if ((mask & 2) != 0) {
                throwable = null;
            }
            logger.log(logLevel, throwable, message);
        }
    }
}
