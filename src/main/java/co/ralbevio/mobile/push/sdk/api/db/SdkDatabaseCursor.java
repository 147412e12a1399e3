package co.ralbevio.mobile.push.sdk.api.db;

import android.database.Cursor;

/**
 * A cursor over SDK query results, with the field type constants of its implementation.
 */
public interface SdkDatabaseCursor extends Cursor {

    FieldTypes getFieldTypes();

    interface FieldTypes {

        int getFloatFieldType();

        int getIntegerFieldType();

        int getStringFieldType();
    }
}
