/*
 * Matches a JSON boolean attribute against a filter. Only EQUAL_TO, through
 * BooleanDataType.matchesEqual, and EXISTS are decided; any other operator yields false.
 */
package com.moengage.condition.evaluator.internal.evaluators

import datatype.BooleanDataType
import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

internal class BoolEvaluator : Evaluator {

    private val tag = "ConditionEvaluator_BoolEvaluator"

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LoggerHandler.log { "$tag evaluate(): $trackedEventAttributes" }
        // A filter with no value can only be an EXISTS check, which returns true because the
        // tracked value is present here.
        campaignAttributeFilter.value ?: run {
            LoggerHandler.log { "${tag} evaluate(): filter value is null" }
            return campaignAttributeFilter.operatorType ==
                    SupportedOperator.EXISTS
        }
        return when (campaignAttributeFilter.operatorType) {
            // Both sides must be JSON primitives holding true or false. Other content makes the
            // boolean accessor throw instead of returning false.
            SupportedOperator.EQUAL_TO -> BooleanDataType(trackedEventAttributes.jsonPrimitive.boolean)
                .matchesEqual(campaignAttributeFilter.value.jsonPrimitive.boolean)

            SupportedOperator.EXISTS -> true

            else -> {
                LoggerHandler.log { "${tag} evaluate(): operator not supported" }
                false
            }
        }
    }
}
