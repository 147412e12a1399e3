package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * The table of user attribute changes to send.
 */
public class AttributesTasksTable {

    public static final String TABLE_NAME = "attributes_tasks";

    public void onCreate(SdkDatabase db) {
        db.execSQL(QueueManger.createTableSql(TABLE_NAME));
    }

    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
