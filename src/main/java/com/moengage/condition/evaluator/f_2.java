package com.moengage.condition.evaluator;

import org.jetbrains.annotations.NotNull;

public final class f_2 {
    /**
     * Version for condition evaluator library
     */
    @NotNull
    public static final String a() {
        // Holds the same string as the constant in internal e_2; change both together.
        return "0.0.1";
    }
}
