/*
 * Converts click records between a database cursor row and ContentValues for the ULINK_DATA_POINTS
 * table, in both directions.
 */
package brilebex.storage

import android.content.ContentValues
import android.database.Cursor
import app.brilebex.BrileBexClickMetaEntity

internal class BrileBexClickMapper {
    // Columns are read by position: id, campaign_info, event_timestamp, debug_meta, meta
    fun cursorToClickMeta(cursor: Cursor): BrileBexClickMetaEntity {
        return BrileBexClickMetaEntity(
            cursor.getInt(0),
            cursor.getString(1),
            cursor.getLong(2),
            cursor.getString(3),
            cursor.getString(4)
        )
    }

    /**
     * The id is never put into the values, so these values do not set the row id; updates match
     * rows by id through a separate where clause instead.
     */
    fun clickMetaToContentValues(clickMeta: BrileBexClickMetaEntity): ContentValues {
        return ContentValues().apply {
            put("campaign_info", clickMeta.campaignInfo)
            put("event_timestamp", clickMeta.clickTimestamp)
            put("debug_meta", clickMeta.debugMeta)
            put("meta", clickMeta.meta)
        }
    }
}
