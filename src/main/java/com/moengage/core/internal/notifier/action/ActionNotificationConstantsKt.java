/*
 * Defines the string keys for extras attached to action notifications. They cover event data
 * (name, attributes, interactive flag, datapoint) and user attribute data (name, value, datatype,
 * level).
 */
package com.moengage.core.internal.notifier.action;

import kotlin.Deprecated;

import org.jetbrains.annotations.NotNull;

public final class ActionNotificationConstantsKt {
    @NotNull
    public static final String EVENT_EXTRA_DATAPOINT = "datapoint";
    @NotNull
    public static final String EVENT_EXTRA_EVENT_ATTRIBUTES = "eventAttributes";
    @NotNull
    public static final String EVENT_EXTRA_EVENT_ATTRIBUTES_TRANSFORMED = "eventAttributeTransformed";
    @NotNull
    public static final String EVENT_EXTRA_EVENT_FORMATTED_ATTRIBUTES_TRANSFORMED = "eventFormattedAttribute";
    @NotNull
    public static final String EVENT_EXTRA_EVENT_IS_INTERACTIVE = "isInteractive";
    @NotNull
    public static final String EVENT_EXTRA_EVENT_NAME = "eventName";
    @NotNull
    public static final String EVENT_EXTRA_USER_ATTRIBUTE_DATATYPE = "datatype";
    @NotNull
    public static final String EVENT_EXTRA_USER_ATTRIBUTE_LEVEL = "attribute_level";
    @NotNull
    public static final String EVENT_EXTRA_USER_ATTRIBUTE_NAME = "name";
    @NotNull
    public static final String EVENT_EXTRA_USER_ATTRIBUTE_VALUE = "value";

    /**
     * Empty holder that carries the deprecation marker for
     * EVENT_EXTRA_EVENT_ATTRIBUTES_TRANSFORMED. The constant still works, but callers are pointed
     * to the formatted-attributes key.
     */
    @Deprecated(message = "Use [EVENT_EXTRA_EVENT_FORMATTED_ATTRIBUTES_TRANSFORMED]")
    public static void getEVENT_EXTRA_EVENT_ATTRIBUTES_TRANSFORMED$annotations() {
    }
}
