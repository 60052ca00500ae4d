package com.moengage.condition.evaluator;

import kotlin.enums.EnumEntries;

import za.m_2;

/**
 * Different levels for Logs
 */
public enum b_2 {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE;

    /**
     * Built once from values(), so the entries keep declaration order, with ERROR first.
     */
    private static final EnumEntries g = kotlin.enums.b_2.c(values());

    /**
     * Returns entries for enum class
     */
    @m_2
    public static EnumEntries<b_2> b() {
        return g;
    }
}
