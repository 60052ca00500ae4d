package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.internal.model.AttributeFilter
import kotlinx.serialization.json.JsonElement

/**
 * Implementations receive the tracked value of one attribute, not the whole map, and return the
 * result before negation.
 */
internal interface Evaluator {

    /**
     * Evaluates the given campaign attribute filter against the tracked event attributes.
     *
     * @param campaignAttributeFilter The campaign attribute filter to evaluate.
     * @param trackedEventAttributes The tracked event attributes to evaluate against.
     * @return `true` if the filter matches the tracked attributes, `false` otherwise.
     */
    fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean
}
