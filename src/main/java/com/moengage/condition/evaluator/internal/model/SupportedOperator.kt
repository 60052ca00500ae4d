/*
 * Enumerates the operators a filter can name, each decoded from the camelCase string in its
 * SerialName rather than from the Kotlin name, so "is" maps to EQUAL_TO; CONTAINS, STARTS_WITH and
 * ENDS_WITH each have a separate InTheFollowing entry with its own string.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SupportedOperator {
    @SerialName("is")
    EQUAL_TO,

    @SerialName("lessThan")
    LESS_THAN,

    @SerialName("greaterThan")
    GREATER_THAN,

    @SerialName("between")
    BETWEEN,

    @SerialName("in")
    IN,

    @SerialName("exists")
    EXISTS,

    @SerialName("contains")
    CONTAINS,

    @SerialName("containsInTheFollowing")
    CONTAINS_IN_THE_FOLLOWING,

    @SerialName("startsWith")
    STARTS_WITH,

    @SerialName("startsWithInTheFollowing")
    STARTS_WITH_IN_THE_FOLLOWING,

    @SerialName("endsWith")
    ENDS_WITH,

    @SerialName("endsWithInTheFollowing")
    ENDS_WITH_IN_THE_FOLLOWING,

    @SerialName("inTheLast")
    IN_THE_LAST,

    @SerialName("inTheNext")
    IN_THE_NEXT,

    @SerialName("after")
    AFTER,

    @SerialName("before")
    BEFORE,

    @SerialName("on")
    ON,

    @SerialName("today")
    TODAY,

    @SerialName("empty")
    EMPTY
}
