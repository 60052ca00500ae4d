/*
 * Defines fixed string keys, such as "msg", "log_type", "sent_time" and "lake_fields", shared by
 * code that builds logging requests, so every writer and reader spells each attribute the same
 * way.
 */
package com.moengage.core.internal.model.network.logger;

import org.jetbrains.annotations.NotNull;

public final class LoggingAPIRequestKt {
    @NotNull
    public static final String DEBUGGER_ATTR_SESSION_ID = "session-id";
    @NotNull
    public static final String REQUEST_ATTR_LAKE_FIELDS = "lake_fields";
    @NotNull
    public static final String REQUEST_ATTR_LOG_TYPE = "log_type";
    @NotNull
    public static final String REQUEST_ATTR_MESSAGE = "msg";
    @NotNull
    public static final String REQUEST_ATTR_OBJECT_DATA = "object_data";
    @NotNull
    public static final String REQUEST_ATTR_SENT_TIME = "sent_time";
}
