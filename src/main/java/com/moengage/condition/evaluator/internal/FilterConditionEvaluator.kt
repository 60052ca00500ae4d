/*
 * Decides whether one tracked attribute object satisfies a single campaign attribute filter.
 * evaluate looks up the filter's name in the object and picks a type-specific Evaluator from the
 * filter's dataType through createEvaluator. It runs that evaluator on the found value, then
 * inverts the outcome when the filter is negated. A missing object or a missing key is settled
 * before any evaluator is built.
 */
package com.moengage.condition.evaluator.internal

import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.condition.evaluator.internal.evaluators.BoolEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DateEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleEvaluator
import com.moengage.condition.evaluator.internal.evaluators.Evaluator
import com.moengage.condition.evaluator.internal.evaluators.StringArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedDataType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonObject

internal class FilterConditionEvaluator(
    private val campaignAttributeFilter: AttributeFilter
) {

    private val logTag = "ConditionEvaluator_FilterConditionEvaluator"

    fun evaluate(trackedAttribute: JsonObject?): Boolean {
        LoggerHandler.log { "$logTag evaluate(): $trackedAttribute" }
        // With no attribute object at all, the result is just isNegated: a negated filter passes
        // and a plain one fails.
        if (trackedAttribute == null) {
            LoggerHandler.log {
                "$logTag evaluate(): tracked attribute filter null with negate ${campaignAttributeFilter.isNegated}"
            }
            return campaignAttributeFilter.isNegated
        }
        val trackedValue = trackedAttribute[campaignAttributeFilter.name]
        // A key stored with JSON null yields JsonNull rather than Kotlin null, so it skips this
        // branch and reaches the evaluator. A missing key passes only a negated EXISTS filter.
        // Every other negated operator still returns false here, because this early return skips
        // the negation step below.
        if (trackedValue == null) {
            LoggerHandler.log { "$logTag evaluate(): no value exist for ${campaignAttributeFilter.name}" }
            return campaignAttributeFilter.operatorType == SupportedOperator.EXISTS && campaignAttributeFilter.isNegated
        }
        // A null dataType counts as unsatisfied, so after the negation below a negated filter with
        // no dataType passes.
        val isFilterSatisfied = campaignAttributeFilter.dataType?.let {
            createEvaluator(it).evaluate(
                campaignAttributeFilter,
                trackedValue
            )
        } ?: false
        LoggerHandler.log {
            "${logTag} evaluate(): isFilterSatisfied = $isFilterSatisfied, negate = ${campaignAttributeFilter.isNegated}"
        }
        return if (campaignAttributeFilter.isNegated) {
            !isFilterSatisfied
        } else {
            isFilterSatisfied
        }
    }

    /**
     * A new evaluator is built on every call. The when has no else branch, so it must name every
     * SupportedDataType entry to compile.
     */
    private fun createEvaluator(type: SupportedDataType): Evaluator {
        return when (type) {
            SupportedDataType.STRING -> StringEvaluator()
            SupportedDataType.BOOL -> BoolEvaluator()
            SupportedDataType.DOUBLE -> DoubleEvaluator()
            SupportedDataType.ARRAY_STRING -> StringArrayEvaluator()
            SupportedDataType.ARRAY_DOUBLE -> DoubleArrayEvaluator()
            SupportedDataType.DATE -> DateEvaluator()
        }
    }
}
