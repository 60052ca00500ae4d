package com.moengage.condition.evaluator.internal.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Describes the different conditions types possible.
 */
public enum LogicalOperator {
    OR("or"),
    AND("and");

    /**
     * Built once from values(), so the order is OR, then AND.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    LogicalOperator(String value) {
        this.value = value;
    }

    /**
     * Returns entries of enum class
     */
    @NotNull
    public static EnumEntries<LogicalOperator> getEntries() {
        return ENTRIES;
    }

    /**
     * Returns string value of enum
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
