package co.ralbevio.mobile.push.sdk.events;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * The table of queued events, each row one event as JSON.
 */
public class EventsTable {

    public static final String TABLE_NAME = "events";

    public void onCreate(SdkDatabase db) {
        db.execSQL(QueueManger.createTableSql(TABLE_NAME));
    }

    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
