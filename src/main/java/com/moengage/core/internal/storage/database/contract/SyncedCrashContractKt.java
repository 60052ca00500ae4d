/*
 * Describes the SYNCED_CRASHES SQLite table, which keeps a trace and its synced time in each row.
 * It gives the create statement, column names, index constants and projection.
 */
package com.moengage.core.internal.storage.database.contract;

import org.jetbrains.annotations.NotNull;

public final class SyncedCrashContractKt {
    @NotNull
    public static final String DDL_SYNCED_CRASHES = "CREATE TABLE IF NOT EXISTS SYNCED_CRASHES ( _id INTEGER PRIMARY KEY, trace TEXT, synced_time INTEGER  ) ";
    /**
     * Indexes point into the projection: _id is at 0, trace at 1 and synced_time at 2.
     */
    public static final int SYNCED_CRASH_COLUMN_INDEX_SYNCED_TIME = 2;
    public static final int SYNCED_CRASH_COLUMN_INDEX_TRACE = 1;
    @NotNull
    public static final String SYNCED_CRASH_COLUMN_NAME_SYNCED_TIME = "synced_time";
    @NotNull
    public static final String SYNCED_CRASH_COLUMN_NAME_TRACE = "trace";
    @NotNull
    public static final String TABLE_NAME_SYNCED_CRASHES = "SYNCED_CRASHES";

    /**
     * Unlike CRASH_DATA, this table has no crash_id column, so each row carries only the trace and
     * its synced time.
     */
    @NotNull
    private static final String[] SYNCED_CRASHES_PROJECTION = {"_id", SYNCED_CRASH_COLUMN_NAME_TRACE, SYNCED_CRASH_COLUMN_NAME_SYNCED_TIME};

    @NotNull
    public static final String[] getSYNCED_CRASHES_PROJECTION() {
        return SYNCED_CRASHES_PROJECTION;
    }
}
