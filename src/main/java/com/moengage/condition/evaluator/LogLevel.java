package com.moengage.condition.evaluator;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Different levels for Logs
 */
public enum LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE;

    /**
     * Built once from values(), so the entries keep declaration order, with ERROR first.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Returns entries for enum class
     */
    @NotNull
    public static EnumEntries<LogLevel> getEntries() {
        return ENTRIES;
    }
}
