package com.moengage.condition.evaluator;

import za.m_2;

public final class f_2 {
    /**
     * Version for condition evaluator library
     */
    @m_2
    public static final String a() {
        // Holds the same string as the constant in internal e_2; change both together.
        return "0.0.1";
    }
}
