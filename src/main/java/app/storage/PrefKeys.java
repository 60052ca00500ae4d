/*
 * Constant string keys for stored preferences about the last shown campaign id and notification
 * tag.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;

public final class PrefKeys {

    @NotNull
    public static final String LAST_SHOWN_CAMPAIGN_ID_KEY = "PREF_LAST_SHOWN_CAMPAIGN_ID";


    @NotNull
    public static final String LAST_SHOWN_NOTIFICATION_TAG_KEY = "PREF_LAST_SHOWN_NOTIFICATION_TAG";


}
