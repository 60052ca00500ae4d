/*
 * Matches an array of numbers in a tracked attribute against a numeric filter. Each element is
 * wrapped in DoubleDataType and the whole list in DoubleArrayDataType, whose matchers also receive
 * an ArrayFilterType. IN is worked out here by walking the tracked elements against the filter's
 * list.
 */
package com.moengage.condition.evaluator.internal.evaluators

import app.condition.datatype.DoubleArrayDataType
import app.condition.datatype.DoubleDataType
import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * An [Evaluator] implementation specifically designed to handle the
 * `SupportedDataType.ARRAY_DOUBLE`.
 */
internal class DoubleArrayEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_DoubleArrayEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // Only the value is checked here. With no value, the result is true just for EXISTS; with
        // a value, EXISTS reaches the final branch and yields false.
        if (campaignAttributeFilter.value == null) {
            LoggerHandler.log {
                "${tag} evaluate(): filter value or arrayFilterType is null"
            }
            return campaignAttributeFilter.operatorType ==
                    SupportedOperator.EXISTS
        }

        // The attribute must be a JSON array of numeric primitives. A non-array, or a non-numeric
        // element, makes the accessors throw.
        val array = trackedEventAttributes.jsonArray.map {
            DoubleDataType(it.jsonPrimitive.double)
        }
        val trackedAttributeValue = DoubleArrayDataType(array)

        // An empty array is unsatisfied for every operator, so a negated filter passes on it once
        // the caller inverts the result.
        if (trackedAttributeValue.getValue().isEmpty()) {
            LoggerHandler.log { "${tag} evaluate(): tracked value is empty" }
            return false
        }

        // A negated filter ignores the stored arrayFilterType and uses ANY_OF, and the caller then
        // inverts the result. With IN [1, 2] and tracked [3, 1], ANY_OF matches at 1 and the
        // caller returns false, so a negated filter passes only when no element is in the list.
        // Without negation, a missing type defaults to ANY_OF.
        val arrayFilterType = if (!campaignAttributeFilter.isNegated) {
            campaignAttributeFilter.arrayFilterType ?: ArrayFilterType.ANY_OF
        } else ArrayFilterType.ANY_OF

        return when (campaignAttributeFilter.operatorType) {
            SupportedOperator.EQUAL_TO -> {
                trackedAttributeValue.matchesEqual(
                    campaignAttributeFilter.value.jsonPrimitive.double, arrayFilterType)
            }

            SupportedOperator.LESS_THAN -> {
                trackedAttributeValue.matchesLessThan(
                    campaignAttributeFilter.value.jsonPrimitive.double, arrayFilterType)
            }

            SupportedOperator.GREATER_THAN -> {
                trackedAttributeValue.matchesGreaterThan(
                    campaignAttributeFilter.value.jsonPrimitive.double, arrayFilterType)
            }

            SupportedOperator.BETWEEN -> {
                if (campaignAttributeFilter.value1 == null) {
                    LoggerHandler.log {
                        "${tag} evaluate(): value1 can't be null for between operator"
                    }
                    return false
                }
                trackedAttributeValue.matchesRange(
                    campaignAttributeFilter.value.jsonPrimitive.double,
                    campaignAttributeFilter.value1.jsonPrimitive.double,
                    arrayFilterType
                )
            }

            SupportedOperator.IN -> {
                val list = campaignAttributeFilter.value.jsonArray.map { it.jsonPrimitive.double }
                // ANY_OF returns true at the first element found in the list, and ALL_OF returns
                // false at the first one missing. For example, tracked [1, 5] with list [1, 2]
                // gives true for ANY_OF and false for ALL_OF. Finishing the loop means ALL_OF saw
                // every element match.
                for (value in trackedAttributeValue.getValue()) {
                    val matching = list.contains(value.getValue())
                    when {
                        matching && arrayFilterType == ArrayFilterType.ANY_OF -> return true
                        !matching && arrayFilterType == ArrayFilterType.ALL_OF -> return false
                    }
                }
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            else -> {
                LoggerHandler.log { "${tag} evaluate(): operator not supported" }
                false
            }
        }
    }
}
