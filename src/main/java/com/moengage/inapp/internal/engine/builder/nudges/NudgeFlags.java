/*
 * Holds one private, non-null string constant, "yes", visible only inside this class.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import org.jetbrains.annotations.NotNull;

public final class NudgeFlags {

    @NotNull
    private static final String YES = "yes";
}
