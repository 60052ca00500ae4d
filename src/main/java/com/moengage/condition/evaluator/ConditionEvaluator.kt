/*
 * Decides whether tracked event attributes satisfy a campaign filter condition. The Map overload
 * converts both maps to JSON and delegates to the JsonObject overload. That overload walks the
 * "filters" array, sending plain filters to FilterConditionEvaluator and groups with their own
 * "filter_operator" to `evaluateFilters`, which calls back into `evaluate` recursively. Logging
 * goes through LoggerHandler throughout.
 */
package com.moengage.condition.evaluator

import com.moengage.condition.evaluator.internal.FilterConditionEvaluator
import com.moengage.condition.evaluator.internal.decodeFromJsonElement
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.LogicalOperator
import com.moengage.condition.evaluator.internal.toJsonElement
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ConditionEvaluator {
    private val tag = "ConditionEvaluator_ConditionEvaluator"

    fun evaluate(campaignFilterCondition: Map<String, Any?>, trackedEventAttributes: Map<String, Any?>): Boolean {
        LoggerHandler.log { "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes" }
        val filterData = campaignFilterCondition.toJsonElement()
        val eventAttributes = trackedEventAttributes.toJsonElement()

        return evaluate(filterData, eventAttributes)
    }

    fun evaluate(campaignFilterCondition: JsonObject, trackedEventAttributes: JsonObject): Boolean {
        LoggerHandler.log { "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes" }
        try {
            // A condition without a "filters" key places no restriction, so it matches.
            if (!campaignFilterCondition.containsKey("filters")) {
                LoggerHandler.log { "$tag evaluate(): no campaign filter available" }

                return true
            }

            val filters = campaignFilterCondition["filters"]?.jsonArray
            // Holds only the latest filter's outcome; earlier outcomes matter only through the
            // short-circuit returns below.
            var result = false

            filters?.forEach { filterData ->
                val filterJson = filterData.jsonObject
                result = when {
                    // A nested filter group carries its own operator
                    filterJson.containsKey("filter_operator") -> evaluateFilters(filterJson, trackedEventAttributes)
                    else -> {
                        FilterConditionEvaluator(
                            decodeFromJsonElement(AttributeFilter.serializer(), filterJson)
                        ).evaluate(trackedEventAttributes)
                    }
                }

                // The top-level operator short-circuits: with filters [true, false], "OR" returns
                // true at the first and "AND" returns false at the second. With any other or
                // missing operator, all filters run and the last one's result is used, here false.
                val operator = campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content
                if (operator == LogicalOperator.OR.value && result) {
                    LoggerHandler.log { "$tag evaluate(): success for OR condition" }

                    return true
                } else if (operator == LogicalOperator.AND.value && !result) {
                    LoggerHandler.log { "$tag evaluate(): Failure for AND condition" }

                    return false
                }
            }

            LoggerHandler.log { "$tag evaluate(): evaluation success? ${filters?.isEmpty() == true || result}" }

            // An empty "filters" array counts as a match.
            return filters?.isEmpty() == true || result
        } catch (throwable: Throwable) {
            LoggerHandler.log(LogLevel.ERROR, throwable) { "$tag evaluate(): " }

            // Failed JSON casts or decoding, including those thrown inside nested groups, make the
            // whole evaluation false.
            return false
        }
    }

    private fun evaluateFilters(
        campaignFilter: JsonObject,
        trackedEventAttribute: JsonObject
    ): Boolean {
        LoggerHandler.log { "$tag evaluateFilters(): campaignFilter = $campaignFilter, trackedEventAttribute = $trackedEventAttribute" }

        // A group without "data_type" is evaluated as a nested condition against the same
        // attributes.
        return when {
            // The attribute named by "name" is pulled out of the event attributes, and each of its
            // elements is evaluated as an attribute set against this group.
            campaignFilter.containsKey("data_type") -> {
                val dataType = campaignFilter["data_type"]?.jsonPrimitive?.content
                val filterAttributeName = campaignFilter["name"]?.jsonPrimitive?.content

                var attributeFilterDataList: JsonArray = JsonArray(emptyList())
                if (filterAttributeName != null && trackedEventAttribute.containsKey(filterAttributeName)) {
                    // A single object is wrapped into a one-element list. Any other type is
                    // expected to already be an array; a non-array value throws and is caught by
                    // the calling evaluate.
                    if (dataType == "object") {
                        trackedEventAttribute[filterAttributeName]?.jsonObject?.let {
                            attributeFilterDataList = JsonArray(attributeFilterDataList + it)
                        }
                    } else {
                        attributeFilterDataList = trackedEventAttribute[filterAttributeName]?.jsonArray
                            ?: JsonArray(emptyList())
                    }
                }

                // Stops at the first matching element. For example, {"items": [{...}, {...}]}
                // matches if either item satisfies the group. A missing attribute leaves the list
                // empty, so the group fails.
                val matched = attributeFilterDataList.find { evaluate(campaignFilter, it.jsonObject) }
                if (matched != null) {
                    LoggerHandler.log { "$tag evaluateFilters(): success" }
                    true
                } else {
                    LoggerHandler.log { "$tag evaluateFilters(): failed, no matching attribute" }
                    false
                }
            }
            else -> evaluate(campaignFilter, trackedEventAttribute)
        }
    }
}
