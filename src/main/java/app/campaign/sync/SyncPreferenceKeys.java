/*
 * Two public string constants holding the campaign-ids and last-sync-time keys.
 */
package app.campaign.sync;

import org.jetbrains.annotations.NotNull;

public final class SyncPreferenceKeys {
    @NotNull
    public static final String CAMPAIGN_IDS = "campaign_ids";

    @NotNull
    public static final String LAST_SYNC_TIME = "last_sync_time";
}
