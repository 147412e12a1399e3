package co.ralbevio.mobile.push.sdk.api.db;

import android.content.ContentValues;

/**
 * The SDK's view of a SQLite database, whichever implementation holds it.
 */
public interface SdkDatabase {

    void beginTransaction();

    void close();

    int delete(String table, String selection, String[] selectionArgs);

    /** Closes the database and deletes its file. */
    void delete();

    void endTransaction();

    void execSQL(String sql);

    int getVersion();

    long insert(String table, String nullColumnHack, ContentValues values);

    SdkDatabaseCursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String order);

    SdkDatabaseCursor rawQuery(String query, String[] selectionArgs);

    void setTransactionSuccessful();

    void setVersion(int version);

    int update(String table, ContentValues values, String selection, String[] selectionArgs);
}
