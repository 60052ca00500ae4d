package com.moengage.condition.evaluator.internal;

import za.m_2;

/**
 * Contains versioning info for the library
 */
public final class e_2 {
    /**
     * Holds the same string that f_2.a() returns; keep the two in step.
     */
    @m_2
    public static final String a = "0.0.1";
}
