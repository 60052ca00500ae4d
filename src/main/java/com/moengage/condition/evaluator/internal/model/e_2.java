package com.moengage.condition.evaluator.internal.model;

import kotlin.enums.EnumEntries;

import za.m_2;

/**
 * Describes the different conditions types possible.
 */
public enum e_2 {
    OR("or"),
    AND("and");

    /**
     * Built once from values(), so the order is OR, then AND.
     */
    private static final EnumEntries e = kotlin.enums.b_2.c(values());

    @m_2
    private final String a;

    e_2(String str) {
        this.a = str;
    }

    /**
     * Returns entries of enum class
     */
    @m_2
    public static EnumEntries<e_2> b() {
        return e;
    }

    /**
     * Returns string value of enum
     */
    @m_2
    public final String c() {
        return this.a;
    }
}
