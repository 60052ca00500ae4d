/*
 * Holds two int and two long constants that are private, so only this class can read them.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

public final class NudgeConstants {

    private static final int DEFAULT_INT_1 = 48;

    private static final int DEFAULT_INT_2 = 8;

    private static final long DEFAULT_LONG_1 = 1500L;

    private static final long DEFAULT_LONG_2 = 300L;
}
