/*
 * Describes the CUSTOM_DEVICE_ATTRIBUTES SQLite table, which stores named attribute values with a
 * tracked time, datatype and sync status. Readers query with the projection and read each column
 * by its index constant, which gives that column's position in the array.
 */
package com.moengage.core.internal.storage.database.contract;

import org.jetbrains.annotations.NotNull;

public final class CustomDeviceAttributeContractKt {
    /**
     * Positions follow the projection order, with _id at 0 and then name, value, tracked_time,
     * datatype and sync_status. That is why TRACKED_TIME is 3 and DATATYPE is 4, even though these
     * declarations list them in a different order.
     */
    public static final int CUSTOM_DEVICE_ATTRIBUTES_COLUMN_INDEX_ATTRIBUTE_NAME = 1;
    public static final int CUSTOM_DEVICE_ATTRIBUTES_COLUMN_INDEX_ATTRIBUTE_VALUE = 2;
    public static final int CUSTOM_DEVICE_ATTRIBUTES_COLUMN_INDEX_DATATYPE = 4;
    public static final int CUSTOM_DEVICE_ATTRIBUTES_COLUMN_INDEX_SYNC_STATUS = 5;
    public static final int CUSTOM_DEVICE_ATTRIBUTES_COLUMN_INDEX_TRACKED_TIME = 3;
    @NotNull
    public static final String CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_ATTRIBUTE_NAME = "name";
    @NotNull
    public static final String CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_ATTRIBUTE_VALUE = "value";
    @NotNull
    public static final String CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_DATATYPE = "datatype";
    @NotNull
    public static final String CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_SYNC_STATUS = "sync_status";
    @NotNull
    public static final String CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_TRACKED_TIME = "tracked_time";
    /**
     * tracked_time and sync_status default to 0 when an insert leaves them out, so a row saved
     * without a status reads back as 0.
     */
    @NotNull
    public static final String DDL_CUSTOM_DEVICE_ATTRIBUTES = "CREATE TABLE IF NOT EXISTS CUSTOM_DEVICE_ATTRIBUTES ( _id INTEGER PRIMARY KEY, name TEXT, value TEXT, tracked_time INTEGER DEFAULT 0, datatype TEXT, sync_status INTEGER DEFAULT 0 ) ";
    @NotNull
    public static final String TABLE_NAME_CUSTOM_DEVICE_ATTRIBUTES = "CUSTOM_DEVICE_ATTRIBUTES";

    @NotNull
    private static final String[] CUSTOM_DEVICE_ATTRIBUTES_PROJECTION = {"_id", CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_ATTRIBUTE_NAME, CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_ATTRIBUTE_VALUE, CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_TRACKED_TIME, CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_DATATYPE, CUSTOM_DEVICE_ATTRIBUTES_COLUMN_NAME_SYNC_STATUS};

    @NotNull
    public static final String[] getCUSTOM_DEVICE_ATTRIBUTES_PROJECTION() {
        return CUSTOM_DEVICE_ATTRIBUTES_PROJECTION;
    }
}
