/*
 * Adapts Android's SQLiteOpenHelper to the SDK's SdkDatabaseOpenHelper interface. The constructor
 * builds a BaseDatabaseHelper that receives SQLite's create and upgrade callbacks, wraps the raw
 * SQLiteDatabase, and hands it to the supplied LifeCycleListener. Database access methods wrap a
 * fresh AndroidDatabaseWrapper on each call. DatabaseHelper is a ready-made subclass with a
 * listener that creates and upgrades the same SDK tables under DbAdapter's name and version.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class AndroidDatabaseOpenHelperWrapper implements SdkDatabaseOpenHelper {

    /**
     * Uses the same tag as DbAdapter, so logs from both classes appear together.
     */
    private static final String TAG = "DbAdapter";

    protected final SQLiteOpenHelper source;

    public AndroidDatabaseOpenHelperWrapper(Context context, String dbName, int dbVersion, LifeCycleListener lifeCycleListener) {
        source = new BaseDatabaseHelper(context, dbName, dbVersion, lifeCycleListener);
    }

    @Override
    public void beginTransaction() {
        source.getReadableDatabase().beginTransaction();
    }

    /**
     * Closes any database object the helper has open; later getReadableDatabase or
     * getWritableDatabase calls reopen it.
     */
    @Override
    public synchronized void close() {
        source.close();
    }

    @Override
    public SdkDatabaseQueryBuilder createQueryBuilder() {
        // Each call returns a new builder that is not tied to this helper; the database is passed
        // in at query time.
        return new AndroidDatabaseQueryBuilderWrapper();
    }

    @Override
    public void endTransaction() {
        source.getWritableDatabase().endTransaction();
    }

    @Override
    public SdkDatabase getReadableDatabase() {
        return AndroidDatabaseWrapper.createDatabaseWrapper(source.getReadableDatabase());
    }

    @Override
    public SdkDatabase getWritableDatabase() {
        // SQLiteOpenHelper opens the file on first use, and onCreate or onUpgrade can run inside
        // this call.
        return AndroidDatabaseWrapper.createDatabaseWrapper(source.getWritableDatabase());
    }

    public static class DatabaseHelper extends AndroidDatabaseOpenHelperWrapper {
        public DatabaseHelper(Context context) {
            // Table setup runs in this order: events, registration tasks, attribute tasks,
            // location events; on upgrade, three tables are upgraded and then onCreate runs.
            super(context, DbAdapter.DATABASE_NAME, DbAdapter.DATABASE_VERSION,
                    new SdkDatabaseOpenHelper.LifeCycleListener() {
                        @Override
                        public void onConfigure(SdkDatabase sdkDatabase) {

                        }

                        @Override
                        public void onCreate(SdkDatabase sdkDatabase) {
                            Logger.d(TAG, "Creating database");

                            new EventsTable().onCreate(sdkDatabase);
                            new RegistrationTasksTable().onCreate(sdkDatabase);
                            new AttributesTasksTable().onCreate(sdkDatabase);
                            new LocationEventsTasksTable().onCreate(sdkDatabase);
                        }

                        @Override
                        public void onDowngrade(SdkDatabase sdkDatabase, int i, int i2) {

                        }

                        @Override
                        public void onUpgrade(SdkDatabase sdkDatabase, int oldVersion, int newVersion) {
                            Logger.w(TAG, "Upgrading database from version " +
                                    oldVersion + " to " + newVersion + ", which will destroy all old data");

                            new EventsTable().onUpgrade(sdkDatabase, oldVersion, newVersion);
                            new RegistrationTasksTable().onUpgrade(sdkDatabase, oldVersion, newVersion);
                            new AttributesTasksTable().onUpgrade(sdkDatabase, oldVersion, newVersion);

                            onCreate(sdkDatabase);
                        }
                    });
        }
    }

    /**
     * Bridges SQLiteOpenHelper callbacks to a LifeCycleListener; onConfigure and onDowngrade are
     * not forwarded.
     */
    public static class BaseDatabaseHelper extends SQLiteOpenHelper {

        protected final LifeCycleListener databaseHelperLifeCycleListener;

        public BaseDatabaseHelper(Context context, String name, int version, final LifeCycleListener lifeCycleListener) {
            // A null CursorFactory makes SQLite return its default cursor type.
            super(context, name, null, version);
            databaseHelperLifeCycleListener = lifeCycleListener;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls this inside its own transaction when the file has no schema
            // version yet.
            databaseHelperLifeCycleListener.onCreate(AndroidDatabaseWrapper.createDatabaseWrapper(db));
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // SQLiteOpenHelper's default onDowngrade throws, so opening a file with a newer stored
            // version fails.
            super.onDowngrade(db, oldVersion, newVersion);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Called when the stored version is lower than the version given to the constructor.
            databaseHelperLifeCycleListener.onUpgrade(AndroidDatabaseWrapper.createDatabaseWrapper(db), oldVersion, newVersion);
        }
    }
}
