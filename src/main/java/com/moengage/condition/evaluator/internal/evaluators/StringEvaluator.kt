/*
 * Decides whether a single tracked string attribute satisfies a campaign attribute filter, as an
 * Evaluator. evaluate returns early when the filter value or case flag is missing. Otherwise it
 * wraps the tracked primitive in a StringDataType that carries the filter's case flag, and
 * dispatches on the operator. Single-value operators read the filter as one JSON primitive. IN and
 * the *_IN_THE_FOLLOWING operators read it as a JSON array and succeed on the first matching
 * entry. EMPTY ignores the filter value, and unsupported operators return false.
 */
package com.moengage.condition.evaluator.internal.evaluators

import app.condition.datatype.StringDataType
import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.toLowerCaseUnless
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class StringEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_StringEvaluator"

    @Suppress("CyclomaticComplexMethod")
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // Without a filter value or case flag no comparison is possible, so only EXISTS is
        // satisfied; EMPTY, for instance, also returns false here even though it never reads the
        // filter value.
        if (campaignAttributeFilter.caseSensitive == null
            || campaignAttributeFilter.value == null
        ) {
            LoggerHandler.log { "$tag evaluate(): caseSensitive or value is null" }
            return campaignAttributeFilter.operatorType == SupportedOperator.EXISTS
        }

        // jsonPrimitive throws IllegalArgumentException when the tracked attribute is an array or
        // object; a JSON null becomes the text "null" and is compared as that string.
        val attributeValue = StringDataType(
            value = trackedEventAttributes.jsonPrimitive.content,
            isCaseSensitive = campaignAttributeFilter.caseSensitive
        )

        when (campaignAttributeFilter.operatorType) {
            SupportedOperator.EQUAL_TO -> {
                // The filter value goes through toLowerCaseUnless with the same caseSensitive flag
                // given to attributeValue, so both sides are prepared under one case setting;
                // every branch below does the same.
                val filterValue =
                    campaignAttributeFilter.value.jsonPrimitive.content.toLowerCaseUnless(
                        campaignAttributeFilter.caseSensitive
                    )
                return attributeValue.isEqual(filterValue)
            }
            SupportedOperator.CONTAINS -> {
                val filterValue =
                    campaignAttributeFilter.value.jsonPrimitive.content.toLowerCaseUnless(
                        campaignAttributeFilter.caseSensitive
                    )
                return attributeValue.contains(filterValue)
            }
            SupportedOperator.CONTAINS_IN_THE_FOLLOWING -> {
                // Acts as an OR over the filter list: it returns true at the first entry the
                // tracked value contains, and an empty list gives false. For example, "summer
                // sale" with ["winter", "sale"] matches on "sale".
                for (filterElement in campaignAttributeFilter.value.jsonArray) {
                    val filterValue =
                        filterElement.jsonPrimitive.content.toLowerCaseUnless(
                            campaignAttributeFilter.caseSensitive
                        )
                    if (attributeValue.contains(filterValue)) {
                        return true
                    }
                }
                return false
            }
            SupportedOperator.STARTS_WITH -> {
                val filterValue =
                    campaignAttributeFilter.value.jsonPrimitive.content.toLowerCaseUnless(
                        campaignAttributeFilter.caseSensitive
                    )
                return attributeValue.startsWith(filterValue)
            }
            SupportedOperator.ENDS_WITH -> {
                val filterValue =
                    campaignAttributeFilter.value.jsonPrimitive.content.toLowerCaseUnless(
                        campaignAttributeFilter.caseSensitive
                    )
                return attributeValue.endsWith(filterValue)
            }
            SupportedOperator.STARTS_WITH_IN_THE_FOLLOWING -> {
                // Same OR pattern as CONTAINS_IN_THE_FOLLOWING but testing prefixes; the order of
                // the list only affects how soon it returns.
                for (filterElement in campaignAttributeFilter.value.jsonArray) {
                    val filterValue =
                        filterElement.jsonPrimitive.content.toLowerCaseUnless(
                            campaignAttributeFilter.caseSensitive
                        )
                    if (attributeValue.startsWith(filterValue)) {
                        return true
                    }
                }
                return false
            }
            SupportedOperator.ENDS_WITH_IN_THE_FOLLOWING -> {
                // Same OR pattern, testing suffixes; for example, "report.pdf" with [".doc",
                // ".pdf"] matches on the second entry.
                for (filterElement in campaignAttributeFilter.value.jsonArray) {
                    val filterValue =
                        filterElement.jsonPrimitive.content.toLowerCaseUnless(
                            campaignAttributeFilter.caseSensitive
                        )
                    if (attributeValue.endsWith(filterValue)) {
                        return true
                    }
                }
                return false
            }
            SupportedOperator.EMPTY -> {
                // isBlank also treats whitespace-only text as empty, so "  " passes; this branch
                // is reached only when value and caseSensitive are non-null.
                return attributeValue.getValue().isBlank()
            }
            SupportedOperator.IN -> {
                // IN requires a whole-value match via isEqual against any listed entry, unlike
                // CONTAINS_IN_THE_FOLLOWING, which accepts substrings: "sale" matches ["sale",
                // "promo"] but "summer sale" does not.
                for (filterElement in campaignAttributeFilter.value.jsonArray) {
                    val filterValue =
                        filterElement.jsonPrimitive.content.toLowerCaseUnless(campaignAttributeFilter.caseSensitive)
                    if (attributeValue.isEqual(filterValue)) {
                        return true
                    }
                }
                return false
            }
            else -> {
                // Operators not handled above, including EXISTS once the value and case flag are
                // set, return false.
                LoggerHandler.log {
                    "$tag evaluate(): operator not supported"
                }
                return false
            }
        }
    }
}
