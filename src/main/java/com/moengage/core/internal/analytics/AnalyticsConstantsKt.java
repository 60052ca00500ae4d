package com.moengage.core.internal.analytics;

import za.m_2;

/**
 * These are compile-time constants, so Java inlines them into callers. After changing a value,
 * every dependent class must be recompiled.
 */
public final class AnalyticsConstantsKt {
    @m_2
    public static final String MEDIUM = "medium";
    @m_2
    public static final String SOURCE = "source";
    @m_2
    public static final String CONTENT = "content";
    @m_2
    public static final String TERM = "term";
    @m_2
    public static final String SESSION_ID = "session_id";
    @m_2
    public static final String CAMPAIGN_ID = "campaign_id";
    @m_2
    public static final String START_TIME = "start_time";
    @m_2
    public static final String LAST_INTERACTION_TIME = "last_interaction_time";
    @m_2
    public static final String SOURCE_ARRAY = "source_array";
    @m_2
    public static final String CAMPAIGN_NAME = "campaign_name";
    @m_2
    public static final String SOURCE_URL = "source_url";
    @m_2
    public static final String EXTRAS = "extras";
}
