package com.moengage.inapp.internal.engine.builder.nudges;

import za.m_2;

/**
 * Flag literal kept as a private constant; comparing Java strings with equals is case-sensitive.
 */
public final class NudgeFlags {

    @m_2
    private static final String YES = "yes";
}
