/*
 * Holds key names for DND start and end, last show and sync times and minimum delay, plus an SQL
 * ordering clause.
 */
package sync;

import org.jetbrains.annotations.NotNull;

public final class StorageKeys {
    @NotNull
    private static final String dndStartKey = "dt_dnd_start";
    @NotNull
    private static final String dndEndKey = "dt_dnd_end";
    @NotNull
    private static final String lastShowTimeKey = "dt_last_show_time";
    @NotNull
    private static final String lastSyncTimeKey = "dt_last_sync_time";
    @NotNull
    private static final String minimumDelayKey = "dt_minimum_delay";
    /**
     * Sorts by priority first, then by the latest update time, both highest first.
     */
    @NotNull
    private static final String campaignOrder = "priority DESC, last_updated_time DESC";
}
