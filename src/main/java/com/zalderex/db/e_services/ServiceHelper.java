package com.zalderex.db.e_services;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalderex.db.DaoProvider;

/**
 * Saves and reads EService rows. A name may be saved more than once; loading returns the latest.
 */
public class ServiceHelper {
    private static final String TABLE = "e_service";

    public static void save(EService service) {
        ContentValues values = new ContentValues();
        if (service.getId() != null) {
            values.put("_id", service.getId());
        }
        values.put("service_name", service.getServiceName());
        values.put("service_response", service.getServiceResponse());
        values.put("updated_at", service.getUpdatedAt());
        DaoProvider.getDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static EService loadByServiceName(String serviceName) {
        try (Cursor cursor = DaoProvider.getDatabase().query(TABLE,
                new String[]{"_id", "service_name", "service_response", "updated_at"},
                "service_name = ?", new String[]{serviceName}, null, null, "_id DESC", "1")) {
            if (cursor.moveToFirst()) {
                return new EService(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
            }
        }
        return null;
    }

    public static void deleteByServiceName(String serviceName) {
        DaoProvider.getDatabase().delete(TABLE, "service_name = ?", new String[]{serviceName});
    }

    public static void deleteAll() {
        DaoProvider.getDatabase().delete(TABLE, null, null);
    }
}
