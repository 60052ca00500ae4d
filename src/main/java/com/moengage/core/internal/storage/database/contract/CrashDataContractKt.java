/*
 * Describes the CRASH_DATA SQLite table, which holds a crash trace with its crash time and crash
 * ID. It gives the create statement, column names, a projection, and index constants that point
 * into that projection.
 */
package com.moengage.core.internal.storage.database.contract;

import org.jetbrains.annotations.NotNull;

public final class CrashDataContractKt {
    /**
     * The index values follow the projection order, not the order of these declarations: _id is 0,
     * trace 1, crash_time 2 and crash_id 3.
     */
    public static final int CRASH_DATA_COLUMN_INDEX_CRASH_ID = 3;
    public static final int CRASH_DATA_COLUMN_INDEX_CRASH_TIME = 2;
    public static final int CRASH_DATA_COLUMN_INDEX_TRACE = 1;
    @NotNull
    public static final String CRASH_DATA_COLUMN_NAME_CRASH_ID = "crash_id";
    @NotNull
    public static final String CRASH_DATA_COLUMN_NAME_CRASH_TIME = "crash_time";
    @NotNull
    public static final String CRASH_DATA_COLUMN_NAME_TRACE = "trace";
    @NotNull
    public static final String DDL_CRASH_DATA = "CREATE TABLE IF NOT EXISTS CRASH_DATA ( _id INTEGER PRIMARY KEY, trace TEXT, crash_time INTEGER, crash_id TEXT  ) ";
    @NotNull
    public static final String TABLE_NAME_CRASH_DATA = "CRASH_DATA";

    /**
     * Mixes literals with constants, but each string equals the matching column name above. Keep
     * the order in step with the index constants.
     */
    @NotNull
    private static final String[] CRASH_DATA_PROJECTION = {"_id", CRASH_DATA_COLUMN_NAME_TRACE, "crash_time", CRASH_DATA_COLUMN_NAME_CRASH_ID};

    @NotNull
    public static final String[] getCRASH_DATA_PROJECTION() {
        return CRASH_DATA_PROJECTION;
    }
}
