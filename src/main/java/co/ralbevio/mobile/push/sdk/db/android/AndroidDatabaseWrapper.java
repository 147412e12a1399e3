/*
 * Adapts Android's SQLiteDatabase to the SDK's SdkDatabase interface, mostly by direct forwarding.
 * The no-argument delete closes the database and then removes its file through DbAdapter. The
 * table query first checks the table name and clauses with Provider's validators. It returns a
 * wrapped cursor only when every check returns true, and null otherwise.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.db.Provider;

public class AndroidDatabaseWrapper implements SdkDatabase {

    protected final SQLiteDatabase source;

    public AndroidDatabaseWrapper(SQLiteDatabase source) {
        this.source = source;
    }

    public static SdkDatabase createDatabaseWrapper(SQLiteDatabase source) {
        return new AndroidDatabaseWrapper(source);
    }

    @Override
    public void beginTransaction() {
        source.beginTransaction();
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public int delete(String table, String selection, String[] selectionArgs) {
        return source.delete(table, selection, selectionArgs);
    }

    @Override
    public void delete() {
        // The handle is closed first, so the file is not deleted while this wrapper still holds it
        // open.
        close();

        DbAdapter.deleteDatabase(source.getPath());
    }

    @Override
    public void endTransaction() {
        source.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        source.execSQL(sql);
    }

    /**
     * Exposes the raw database so AndroidDatabaseQueryBuilderWrapper can run queries against it.
     */
    public SQLiteDatabase getSource() {
        return source;
    }

    @Override
    public int getVersion() {
        return source.getVersion();
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Follows SQLiteDatabase.insert, returning the new row id, or -1 when the insert fails.
        return source.insert(table, nullColumnHack, values);
    }

    @Override
    public SdkDatabaseCursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String order) {
        Provider.validateTable(table);
        Provider.validateSelection(selection);
        Provider.validateGroupBy(groupBy);
        Provider.validateHaving(having);
        Provider.validateOrderBy(order);


        // The validators are compared with equals(true), so each must return a Boolean equal to
        // TRUE for the query to run.
        if (Provider.validateTable(table).equals(true)
                && Provider.validateSelection(selection).equals(true)
                && Provider.validateGroupBy(groupBy).equals(true)
                && Provider.validateHaving(having).equals(true)
                && Provider.validateOrderBy(order).equals(true))
            return AndroidDatabaseCursorWrapper.createCursorWrapper(source.query(table, columns, selection, selectionArgs, groupBy, having, order));
        else
            return null;
    }

    @Override
    public SdkDatabaseCursor rawQuery(String query, String[] selectionArgs) {
        // The SQL goes straight to SQLiteDatabase, with selectionArgs bound to its ? placeholders
        // in order.
        return AndroidDatabaseCursorWrapper.createCursorWrapper(source.rawQuery(query, selectionArgs));
    }

    @Override
    public void setTransactionSuccessful() {
        source.setTransactionSuccessful();
    }

    @Override
    public void setVersion(int version) {
        source.setVersion(version);
    }

    @Override
    public String toString() {
        return source.toString();
    }

    @Override
    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; a null selection updates every row.
        return source.update(table, values, selection, selectionArgs);
    }
}
