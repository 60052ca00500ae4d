/*
 * Classifies a date value as relative past, relative future or absolute, each keyed by its JSON
 * string.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DateValueType {
    @SerialName("relative_past")
    PAST,

    @SerialName("relative_future")
    FUTURE,

    @SerialName("absolute")
    ABSOLUTE
}
