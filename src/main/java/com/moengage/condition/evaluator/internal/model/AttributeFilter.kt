/*
 * Holds one attribute condition as read from JSON, mapping keys such as "negate", "value1" and
 * "array_filter_type" onto properties; "value" and "value1" stay raw JsonElement, while the
 * enum-typed fields decode from their enums' SerialName strings.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class AttributeFilter(
    @SerialName("name")
    val name: String,

    @SerialName("negate")
    val isNegated: Boolean,

    @SerialName("case_sensitive")
    val caseSensitive: Boolean?,

    @SerialName("value")
    val value: JsonElement?,

    @SerialName("value1")
    val value1: JsonElement?,

    @SerialName("value_type")
    val valueType: DateValueType?,

    @SerialName("operator")
    val operatorType: SupportedOperator,

    @SerialName("data_type")
    val dataType: SupportedDataType?,

    @SerialName("array_filter_type")
    val arrayFilterType: ArrayFilterType?
)
