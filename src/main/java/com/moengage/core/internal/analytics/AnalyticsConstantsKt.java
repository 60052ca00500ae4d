/*
 * String keys for analytics attributes of a traffic source and a session: medium, source, content
 * and term, campaign id and name, session id with its start and last interaction times, source
 * URL, a source array and extras. Each value is a lowercase snake_case key, so spelling and case
 * must match exactly.
 */
package com.moengage.core.internal.analytics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsConstantsKt {
    @NotNull
    public static final String MEDIUM = "medium";
    @NotNull
    public static final String SOURCE = "source";
    @NotNull
    public static final String CONTENT = "content";
    @NotNull
    public static final String TERM = "term";
    @NotNull
    public static final String SESSION_ID = "session_id";
    @NotNull
    public static final String CAMPAIGN_ID = "campaign_id";
    @NotNull
    public static final String START_TIME = "start_time";
    @NotNull
    public static final String LAST_INTERACTION_TIME = "last_interaction_time";
    @NotNull
    public static final String SOURCE_ARRAY = "source_array";
    @NotNull
    public static final String CAMPAIGN_NAME = "campaign_name";
    @NotNull
    public static final String SOURCE_URL = "source_url";
    @NotNull
    public static final String EXTRAS = "extras";
}
