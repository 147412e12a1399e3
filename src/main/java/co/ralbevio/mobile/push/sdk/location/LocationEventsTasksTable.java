package co.ralbevio.mobile.push.sdk.location;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * The table of location events to send.
 */
public class LocationEventsTasksTable {

    public static final String TABLE_NAME = "location_events_tasks";

    public void onCreate(SdkDatabase db) {
        db.execSQL(QueueManger.createTableSql(TABLE_NAME));
    }

    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
