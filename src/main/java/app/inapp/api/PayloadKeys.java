/*
 * Holds private string keys for in-app payload fields: campaign id and context, stats, campaigns,
 * events, screen name and time, user session attributes, contexts, names and test data. The value,
 * not the constant name, is the field name, so renaming a constant leaves the key unchanged while
 * editing a value changes it.
 */
package app.inapp.api;

import org.jetbrains.annotations.NotNull;

public final class PayloadKeys {
    @NotNull
    private static final String CAMPAIGN_ID_KEY = "campaign_id";
    @NotNull
    private static final String STATS_KEY = "stats";
    @NotNull
    private static final String CAMPAIGNS_KEY = "campaigns";
    @NotNull
    private static final String EVENT_KEY = "event";
    @NotNull
    private static final String CAMPAIGN_CONTEXT_KEY = "campaign_context";
    @NotNull
    private static final String USER_SESSION_ATTRIBUTES_KEY = "user_session_attributes";
    @NotNull
    private static final String TEST_DATA_KEY = "test_data";
    @NotNull
    private static final String NAME_KEY = "name";
    @NotNull
    private static final String CONTEXTS_KEY = "contexts";
    @NotNull
    private static final String SCREEN_NAME_KEY = "screen_name";
    @NotNull
    private static final String TIME_KEY = "time";
    @NotNull
    private static final String ATTRIBUTES_KEY = "attributes";
}
