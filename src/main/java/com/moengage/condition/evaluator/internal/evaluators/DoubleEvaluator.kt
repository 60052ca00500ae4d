/*
 * Matches a single numeric attribute against a filter. The tracked value is wrapped in
 * DoubleDataType, whose matchers handle EQUAL_TO, LESS_THAN, GREATER_THAN and BETWEEN. IN is
 * checked here against a list. EXISTS is true only when the filter has no value; with a value it
 * reaches the final branch and yields false.
 */
package com.moengage.condition.evaluator.internal.evaluators

import app.condition.datatype.DoubleDataType
import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * An [Evaluator] implementation specifically designed to handle the
 * `JsonPrimitive` values with data type double.
 */
internal class DoubleEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_DoubleEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // With no filter value only EXISTS can be decided, and it returns true because the tracked
        // value is present.
        campaignAttributeFilter.value ?: run {
            LoggerHandler.log { "${tag} evaluate(): filter value is null" }
            return campaignAttributeFilter.operatorType ==
                    SupportedOperator.EXISTS
        }

        // The tracked attribute must be a numeric JSON primitive. An array or non-numeric text
        // makes the accessors throw.
        val trackedAttributeValue = DoubleDataType(trackedEventAttributes.jsonPrimitive.double)

        return when (campaignAttributeFilter.operatorType) {
            SupportedOperator.EQUAL_TO -> {
                trackedAttributeValue.matchesEqual(campaignAttributeFilter.value.jsonPrimitive.double)
            }

            SupportedOperator.LESS_THAN -> {
                trackedAttributeValue.matchesLessThan(campaignAttributeFilter.value.jsonPrimitive.double)
            }

            SupportedOperator.GREATER_THAN -> {
                trackedAttributeValue.matchesGreaterThan(campaignAttributeFilter.value.jsonPrimitive.double)
            }

            SupportedOperator.BETWEEN -> {
                // BETWEEN takes its second bound from value1. Without it the result is false.
                if (campaignAttributeFilter.value1 == null) {
                    LoggerHandler.log {
                        "${tag} evaluate(): value1 can't be null for between operator"
                    }
                    return false
                }
                trackedAttributeValue.matchesRange(
                    campaignAttributeFilter.value.jsonPrimitive.double,
                    campaignAttributeFilter.value1.jsonPrimitive.double
                )
            }

            SupportedOperator.IN -> {
                // For IN the filter value must be a JSON array, compared by Double equality.
                // Tracked 3.0 against [1, 3] matches because 3 reads as 3.0, and an empty list
                // gives false.
                val list = campaignAttributeFilter.value.jsonArray
                list.forEach {
                    if (it.jsonPrimitive.double == trackedAttributeValue.getValue()) return true
                }
                return false
            }

            else -> {
                LoggerHandler.log { "${tag} evaluate(): operator not supported" }
                false
            }
        }
    }
}
