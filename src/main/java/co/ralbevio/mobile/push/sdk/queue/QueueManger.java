package co.ralbevio.mobile.push.sdk.queue;

import android.content.ContentValues;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A queue of pending work kept in one table of the SDK database: each row holds its JSON and when
 * it was queued, in order.
 */
public class QueueManger {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_TIME = "time";
    private static final String LAST_CLEAR_TIME = "queueLastClearTime";

    protected final Context context;
    private final String table;

    public QueueManger(Context context, String table) {
        this.context = context;
        this.table = table;
    }

    /** The SQL that makes a queue table. */
    public static String createTableSql(String table) {
        return "CREATE TABLE IF NOT EXISTS " + table + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_DATA + " TEXT, " + COLUMN_TIME + " INTEGER)";
    }

    public void add(String data) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_DATA, data);
        values.put(COLUMN_TIME, System.currentTimeMillis());
        DbAdapter.getSQLiteDb(context).insert(table, null, values);
    }

    /** The queued rows' data, oldest first. */
    public List<String> getQueue() {
        List<String> result = new ArrayList<>();
        SdkDatabaseCursor cursor = DbAdapter.getSQLiteDb(context).query(table, new String[]{COLUMN_DATA}, null, null, null, null, COLUMN_ID);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    result.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    public void clearQueue() {
        SdkDatabase db = DbAdapter.getSQLiteDb(context);
        db.delete(table, null, null);
    }

    public static void setLastClearTime(Context context, long time) {
        Preferences.setLong(context, LAST_CLEAR_TIME, time);
    }
}
