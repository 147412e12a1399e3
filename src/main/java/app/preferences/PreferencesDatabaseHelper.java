/*
 * Creates or opens the named SQLite file at schema version 1, and on first creation makes the Data
 * table with Key as primary key, so each key holds at most one row.
 */
package app.preferences;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class PreferencesDatabaseHelper extends SQLiteOpenHelper {

    public PreferencesDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Key is the primary key and NOT NULL, so the insert in DatabasePreferences hits a
        // conflict for a key that already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS Data (Key varchar(255) PRIMARY KEY NOT NULL, Value varchar(8196));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
