/*
 * Wraps a strict-mode SQLiteQueryBuilder behind the SDK's query builder interface and returns its
 * results as wrapped cursors. Both query overloads cast the SdkDatabase to AndroidDatabaseWrapper
 * to reach the raw SQLiteDatabase. Any other SdkDatabase implementation therefore causes a
 * ClassCastException.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.database.sqlite.SQLiteQueryBuilder;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;

public class AndroidDatabaseQueryBuilderWrapper implements SdkDatabaseQueryBuilder {

    protected final SQLiteQueryBuilder source;

    public AndroidDatabaseQueryBuilderWrapper() {
        source = new SQLiteQueryBuilder();
        // Strict mode makes SQLiteQueryBuilder check that the selection cannot close its
        // parentheses and add clauses of its own.
        source.setStrict(true);
    }

    @Override
    public String getTables() {
        return source.getTables();
    }

    @Override
    public SdkDatabaseCursor query(SdkDatabase db, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder) {
        return AndroidDatabaseCursorWrapper.createCursorWrapper(source.query(((AndroidDatabaseWrapper) db).getSource(), projection, selection, selectionArgs, groupBy, having, sortOrder));
    }

    @Override
    public SdkDatabaseCursor query(SdkDatabase db, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit) {
        // limit is passed through as text, for example "10" or "20,10" for an offset and count.
        return AndroidDatabaseCursorWrapper.createCursorWrapper(source.query(((AndroidDatabaseWrapper) db).getSource(), projection, selection, selectionArgs, groupBy, having, sortOrder, limit));
    }

    @Override
    public void setDistinct(boolean distinct) {
        source.setDistinct(distinct);
    }

    @Override
    public void setTables(String tables) {
        // Must be set before querying; the builder uses this string as its FROM clause.
        source.setTables(tables);
    }
}
