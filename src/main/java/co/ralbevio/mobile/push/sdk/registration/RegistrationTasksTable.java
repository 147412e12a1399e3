package co.ralbevio.mobile.push.sdk.registration;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * The table of push tokens to register with the push server.
 */
public class RegistrationTasksTable {

    public static final String TABLE_NAME = "registration_tasks";

    public void onCreate(SdkDatabase db) {
        db.execSQL(QueueManger.createTableSql(TABLE_NAME));
    }

    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
