package com.moengage.condition.evaluator.internal.evaluators;

import kotlinx.serialization.json.m_2;

/**
 * Evaluator interface.
 */
public interface e_2 {
    /**
     * Boolean value checking the condition evaluation
     */
    boolean a(@za.m_2 com.moengage.condition.evaluator.internal.model.b_2 condition, @za.m_2 m_2 dataJson);
}
