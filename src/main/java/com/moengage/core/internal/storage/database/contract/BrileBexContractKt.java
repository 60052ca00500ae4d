/*
 * Describes the ULINK_DATA_POINTS SQLite table through its create statement, column names, column
 * indexes and a projection array. Each index matches a position in the projection, so a cursor
 * queried with that projection can be read by index. For example, index 2 yields event_timestamp.
 */
package com.moengage.core.internal.storage.database.contract;

import org.jetbrains.annotations.NotNull;

public final class BrileBexContractKt {
    /**
     * IF NOT EXISTS lets this statement run again without failing once the table exists. Because
     * of that, editing the columns here does not change a table that has already been created.
     */
    @NotNull
    public static final String DDL_UNIVERSAL_LINK_DATA_POINTS = "CREATE TABLE IF NOT EXISTS ULINK_DATA_POINTS ( _id INTEGER PRIMARY KEY, campaign_info TEXT, event_timestamp INTEGER, debug_meta TEXT, meta TEXT  ) ";
    @NotNull
    public static final String TABLE_NAME_UNIVERSAL_LINK_DATA_POINTS = "ULINK_DATA_POINTS";
    /**
     * These indexes are positions in the projection array, where _id sits at 0. Reordering the
     * projection would make every reader using these constants read the wrong column.
     */
    public static final int UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_CAMPAIGN_INFO = 1;
    public static final int UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_DEBUG_META = 3;
    public static final int UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_EVENT_TIMESTAMP = 2;
    public static final int UNIVERSAL_LINK_DATA_POINTS_COLUMN_INDEX_META = 4;
    @NotNull
    public static final String UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_CAMPAIGN_INFO = "campaign_info";
    @NotNull
    public static final String UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_DEBUG_META = "debug_meta";
    @NotNull
    public static final String UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_EVENT_TIMESTAMP = "event_timestamp";
    @NotNull
    public static final String UNIVERSAL_LINK_DATA_POINTS_COLUMN_NAME_META = "meta";

    @NotNull
    private static final String[] UNIVERSAL_LINK_DATA_POINTS_PROJECTION = {"_id", "campaign_info", "event_timestamp", "debug_meta", "meta"};

    @NotNull
    public static final String[] getUNIVERSAL_LINK_DATA_POINTS_PROJECTION() {
        return UNIVERSAL_LINK_DATA_POINTS_PROJECTION;
    }
}
