package com.moengage.condition.evaluator.internal;

import org.jetbrains.annotations.NotNull;

/**
 * Contains versioning info for the library
 */
public final class e_2 {
    /**
     * Holds the same string that f_2.a() returns; keep the two in step.
     */
    @NotNull
    public static final String a = "0.0.1";
}
