/*
 * Adapts an Android Cursor to the SDK's SdkDatabaseCursor interface by forwarding each call to the
 * wrapped cursor. The createCursorWrapper factory always builds the API 23 subclass. That subclass
 * also forwards getNotificationUri and setExtras; in the base class the first returns null and the
 * second does nothing. Field type constants come from one shared FieldTypes instance, so callers
 * can compare getType results without using Cursor directly.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;

public class AndroidDatabaseCursorWrapper implements SdkDatabaseCursor {

    /**
     * Stateless, so one instance is shared by every wrapper that getFieldTypes returns it from.
     */
    protected static final SdkDatabaseCursor.FieldTypes FIELD_TYPES = new FieldTypes();

    /**
     * The wrapper owns no separate state; every position, column and lifecycle call acts on this
     * cursor.
     */
    protected final Cursor source;

    public AndroidDatabaseCursorWrapper(Cursor source) {
        this.source = source;
    }

    /**
     * Every cursor produced by the query paths is built through this method, so all of them get
     * the API 23 subclass.
     */
    public static SdkDatabaseCursor createCursorWrapper(Cursor source) {
        return new AndroidMOrAboveDatabaseCursorWrapper(source);
    }

    @Override
    public void close() {
        // Closing the wrapper closes the underlying cursor, so callers must close the wrapper and
        // not just let it go.
        source.close();
    }

    @Override
    public void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        source.copyStringToBuffer(i, charArrayBuffer);
    }

    @Override
    public void deactivate() {
        // Forwards to Cursor.deactivate, which Android marks as deprecated.
        source.deactivate();
    }

    @Override
    public byte[] getBlob(int i) {
        return source.getBlob(i);
    }

    @Override
    public int getColumnCount() {
        return source.getColumnCount();
    }

    @Override
    public int getColumnIndex(String s) {
        // Follows Cursor semantics, returning -1 when the column name is absent.
        return source.getColumnIndex(s);
    }

    @Override
    public int getColumnIndexOrThrow(String s) {
        // Follows Cursor semantics, throwing IllegalArgumentException when the column is missing.
        return source.getColumnIndexOrThrow(s);
    }

    @Override
    public String getColumnName(int i) {
        return source.getColumnName(i);
    }

    @Override
    public String[] getColumnNames() {
        return source.getColumnNames();
    }

    @Override
    public int getCount() {
        return source.getCount();
    }

    @Override
    public double getDouble(int i) {
        return source.getDouble(i);
    }

    @Override
    public Bundle getExtras() {
        return source.getExtras();
    }

    @Override
    public SdkDatabaseCursor.FieldTypes getFieldTypes() {
        // Pairs with getType: for example, getType(i) == getFieldTypes().getIntegerFieldType()
        // tests for an integer column.
        return FIELD_TYPES;
    }

    @Override
    public float getFloat(int i) {
        return source.getFloat(i);
    }

    @Override
    public int getInt(int i) {
        return source.getInt(i);
    }

    @Override
    public long getLong(int i) {
        return source.getLong(i);
    }

    @Override
    public Uri getNotificationUri() {
        return null;
    }

    @Override
    public int getPosition() {
        return source.getPosition();
    }

    @Override
    public short getShort(int i) {
        return 0;
    }

    @Override
    public String getString(int i) {
        return source.getString(i);
    }

    @Override
    public int getType(int i) {
        // Returns one of the Cursor.FIELD_TYPE_* constants, the same values FieldTypes exposes.
        return source.getType(i);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return source.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return source.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return source.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return source.isClosed();
    }

    @Override
    public boolean isFirst() {
        return source.isFirst();
    }

    @Override
    public boolean isLast() {
        return source.isLast();
    }

    @Override
    public boolean isNull(int i) {
        return source.isNull(i);
    }

    @Override
    public boolean move(int i) {
        // Moves by a relative offset from the current position, not to an absolute index.
        return source.move(i);
    }

    @Override
    public boolean moveToFirst() {
        return source.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return source.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return source.moveToNext();
    }

    @Override
    public boolean moveToPosition(int i) {
        // Valid positions run from -1 up to getCount(); false means the cursor could not reach
        // that row.
        return source.moveToPosition(i);
    }

    @Override
    public boolean moveToPrevious() {
        return source.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver contentObserver) {
        source.registerContentObserver(contentObserver);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver datasetObserver) {
        source.registerDataSetObserver(datasetObserver);
    }

    @Override
    public boolean requery() {
        // Forwards to Cursor.requery, which Android marks as deprecated.
        return source.requery();
    }

    @Override
    public Bundle respond(Bundle bundle) {
        return source.respond(bundle);
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        source.setNotificationUri(cr, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver contentObserver) {
        source.unregisterContentObserver(contentObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver datasetObserver) {
        source.unregisterDataSetObserver(datasetObserver);
    }

    /**
     * Exposes Android's Cursor type constants through the SDK interface so callers can test column
     * types.
     */
    public static class FieldTypes implements SdkDatabaseCursor.FieldTypes {

        @Override
        public int getFloatFieldType() {
            return Cursor.FIELD_TYPE_FLOAT;
        }

        @Override
        public int getIntegerFieldType() {
            return Cursor.FIELD_TYPE_INTEGER;
        }

        @Override
        public int getStringFieldType() {
            return Cursor.FIELD_TYPE_STRING;
        }
    }

    /**
     * Forwards getNotificationUri, which Cursor gained at API level 19.
     */
    @TargetApi(19)
    public static class KitKatOrAboveDatabaseCursorWrapper extends AndroidDatabaseCursorWrapper {

        public KitKatOrAboveDatabaseCursorWrapper(Cursor source) {
            super(source);
        }

        public Uri getNotificationUri() {
            return source.getNotificationUri();
        }
    }

    /**
     * Forwards both getNotificationUri and setExtras; Cursor.setExtras needs API level 23.
     */
    @TargetApi(23)
    public static class AndroidMOrAboveDatabaseCursorWrapper extends AndroidDatabaseCursorWrapper {

        public AndroidMOrAboveDatabaseCursorWrapper(Cursor source) {
            super(source);
        }

        @Override
        public Uri getNotificationUri() {
            return source.getNotificationUri();
        }

        @Override
        public void setExtras(Bundle extras) {
            source.setExtras(extras);
        }
    }
}
