/*
 * Decides whether a tracked attribute holding a JSON array of strings satisfies a campaign
 * attribute filter, as an Evaluator. evaluate first handles a missing filter value or case flag.
 * It then wraps each array element in a StringDataType that carries the filter's case flag, and
 * dispatches on the operator. Single-value operators pass the filter value and the ANY_OF/ALL_OF
 * type to StringArrayDataType methods, while IN is resolved inline by testing each element against
 * the filter's list.
 */
package com.moengage.condition.evaluator.internal.evaluators

import app.condition.datatype.StringArrayDataType
import app.condition.datatype.StringDataType
import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.toLowerCaseUnless
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class StringArrayEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_StringArrayEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // With no filter value or case flag there is nothing to compare against, so only EXISTS
        // returns true here and every other operator returns false.
        if (campaignAttributeFilter.value == null || campaignAttributeFilter.caseSensitive == null) {
            LoggerHandler.log { "$tag evaluate(): filter value or caseSensitive or arrayFilterType is null" }
            return campaignAttributeFilter.operatorType == SupportedOperator.EXISTS
        }

        // Negated filters and filters without an array filter type fall back to ANY_OF.
        val arrayFilterType = campaignAttributeFilter.arrayFilterType.takeUnless { campaignAttributeFilter.isNegated } ?: ArrayFilterType.ANY_OF
        // jsonArray and jsonPrimitive throw IllegalArgumentException if the tracked value is not
        // an array or an element is not a primitive; a JSON null element yields the text "null".
        val campaignAttributeValue = StringArrayDataType(trackedEventAttributes.jsonArray.map {
            StringDataType(it.jsonPrimitive.content, campaignAttributeFilter.caseSensitive)
        })
        // Checked before dispatch so an empty array fails every operator, including IN with
        // ALL_OF, which the loop below would otherwise pass by falling through to true.
        if (campaignAttributeValue.getValue().isEmpty()) {
            LoggerHandler.log { "$tag evaluate(): tracked value is empty" }
            return false
        }

        return when (campaignAttributeFilter.operatorType) {
            SupportedOperator.EQUAL_TO -> {
                // Single-value operators read the filter as one JSON primitive, which throws if it
                // is an array, and hand the array filter type on to StringArrayDataType.
                val campaignFilterValue = campaignAttributeFilter.value.jsonPrimitive.content
                campaignAttributeValue.equalsValue(
                    campaignFilterValue.toLowerCaseUnless(campaignAttributeFilter.caseSensitive),
                    arrayFilterType
                )
            }
            SupportedOperator.CONTAINS -> {
                val campaignFilterValue = campaignAttributeFilter.value.jsonPrimitive.content
                campaignAttributeValue.containsValue(
                    campaignFilterValue.toLowerCaseUnless(campaignAttributeFilter.caseSensitive),
                    arrayFilterType
                )
            }
            SupportedOperator.STARTS_WITH -> {
                val campaignFilterValue = campaignAttributeFilter.value.jsonPrimitive.content
                campaignAttributeValue.startsWithValue(
                    campaignFilterValue.toLowerCaseUnless(campaignAttributeFilter.caseSensitive),
                    arrayFilterType
                )
            }
            SupportedOperator.ENDS_WITH -> {
                val campaignFilterValue = campaignAttributeFilter.value.jsonPrimitive.content
                campaignAttributeValue.endsWithValue(
                    campaignFilterValue.toLowerCaseUnless(campaignAttributeFilter.caseSensitive),
                    arrayFilterType
                )
            }
            // IN expects the filter value to be a JSON array; each entry is passed through
            // toLowerCaseUnless with the same case flag the tracked elements received.
            SupportedOperator.IN -> {
                val campaignFilterValues = campaignAttributeFilter.value.jsonArray.map {
                    it.jsonPrimitive.content.toLowerCaseUnless(campaignAttributeFilter.caseSensitive)
                }
                // With ANY_OF the loop returns true at the first element found in the list; with
                // ALL_OF it returns false at the first one missing. For example, tracked [a, b]
                // with filter [a] returns true on "a" under ANY_OF and false on "b" under ALL_OF.
                for (campaignAttributeStringValue in campaignAttributeValue.getValue()) {
                    val campaignInAttribute =
                        campaignAttributeStringValue.getValue() in campaignFilterValues
                    if (campaignInAttribute) {
                        if (arrayFilterType == ArrayFilterType.ANY_OF) {
                            return true
                        }
                    } else if (arrayFilterType == ArrayFilterType.ALL_OF) {
                        return false
                    }
                }

                // Reaching here means there was no early exit: under ALL_OF every element was
                // found, so the result is true; under ANY_OF none was found, so it is false.
                arrayFilterType == ArrayFilterType.ALL_OF
            }
            else -> {
                // Any other operator, including EXISTS once the value and case flag are present,
                // returns false.
                LoggerHandler.log { "$tag evaluate(): operator not supported" }
                false
            }
        }
    }
}
