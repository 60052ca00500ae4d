package com.moengage.core.internal.utils

/**
 * Returns the result of the given action or the provided default value, depending on the given condition.
 *
 * @param condition The condition to evaluate
 * @param default The default value to return if the condition is false. Defaults to null.
 * @param value The action to execute if the condition is true
 * @return The result of the action if the condition is true, otherwise the default value
 */
internal inline fun <T> getIfOrDefault(
    condition: Boolean,
    default: T? = null,
    value: () -> T
): T? = if (condition) value() else default
