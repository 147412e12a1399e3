/*
 * Lazily creates one process-wide database implementation and one open helper, and caches both in
 * static fields behind class-level synchronized methods. getDatabaseImpl reads an implementation
 * class name from SdkPreferences, instantiates it by reflection, and falls back to
 * AndroidDatabaseImpl when that instance reports it is unavailable. getHelper asks the chosen
 * implementation for an open helper whose listener creates the SDK tables, and on upgrade runs the
 * table upgrades before recreating them. getSQLiteDb and isDbAvailable both go through getHelper,
 * so the first call to either one builds the whole chain.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;

public class DbAdapter implements SdkTags {

    /**
     * Passed with the version to createOpenHelper; the listener's onUpgrade receives the stored
     * version together with this value.
     */
    public static final String DATABASE_NAME = "mce3x";
    public static final int DATABASE_VERSION = 2;

    private static final String TAG = "DbAdapter";

    /**
     * Both caches stay null until creation succeeds, so a failed attempt is retried on the next
     * call.
     */
    private static SdkDatabaseOpenHelper instance;
    private static SdkDatabaseImpl sdkDatabaseImplInstance;

    private DbAdapter() {

    }

    /**
     * Only the single file at the given path is removed; a path with no file is logged and treated
     * as already deleted.
     */
    public static void deleteDatabase(String databasePath) {
        File dbFile = new File(databasePath);
        Logger.d(TAG, "Database clear: " + dbFile.getAbsolutePath(), "DB");

        if (dbFile.exists()) {
            dbFile.delete();
        } else {
            Logger.d(TAG, dbFile.getAbsolutePath() + " is already gone", "DB");
        }
    }

    /**
     * If the class cannot be found, instantiated or cast, the exception is logged and the field
     * stays null, so null is returned and the next call tries again.
     */
    public static synchronized SdkDatabaseImpl getDatabaseImpl(Context context) {

        if (sdkDatabaseImplInstance == null) {
            try {
                String className = SdkPreferences.getDatabaseImpl(context);
                // The encryption flag only changes what is logged; the same class-loading path
                // follows in both cases.
                if (EncryptionPreferences.isDatabaseEncrypted(context)) {

                    Logger.d(TAG, "Using encrypted database impl: " + className
                                    + " , " + EncryptionPreferences.getEncryptionImpl(context)
                                    + ", " + EncryptionPreferences.getKeyGeneratorImpl(context)
                            , "DB");
                } else {
                    Logger.d(TAG, "Using database impl: " + className, "DB");
                }

                // newInstance needs a public no-argument constructor, and the cast needs the class
                // to implement SdkDatabaseImpl; otherwise the catch below handles the error.
                Class retrievedClass = Class.forName(className);
                sdkDatabaseImplInstance = (SdkDatabaseImpl) retrievedClass.newInstance();

                // The configured implementation can refuse to run on this device, in which case
                // the built-in Android implementation is used instead.
                if (!sdkDatabaseImplInstance.isAvailable(context)) {
                    sdkDatabaseImplInstance = new AndroidDatabaseImpl();
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to create database impl", e, "DB");
            }
        }

        return sdkDatabaseImplInstance;
    }


    /**
     *
     * @param context a valid context
     * @return the database helper instance
     */
    public static synchronized SdkDatabaseOpenHelper getHelper(Context context) {
        // Returns null when no implementation could be created; isDbAvailable checks for that
        // case.
        if (instance == null) {

            // Calling a synchronized method from inside another one is fine here, because both
            // lock the same class monitor and Java monitors are reentrant.
            SdkDatabaseImpl sdkDatabaseImpl = getDatabaseImpl(context);
            if (sdkDatabaseImpl != null) {
                instance = sdkDatabaseImpl
                        .createOpenHelper(context, DATABASE_NAME, DATABASE_VERSION,
                                new SdkDatabaseOpenHelper.LifeCycleListener() {
                                    @Override
                                    public void onConfigure(SdkDatabase sdkDatabase) {

                                    }

                                    @Override
                                    public void onCreate(SdkDatabase sdkDatabase) {
                                        Logger.d(TAG, "Creating database", "DB");

                                        // Creates all four SDK tables on the new database.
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
                                                oldVersion + " to " + newVersion + ", which will destroy all old data", "DB");

                                        // Only three tables get an upgrade step here; the onCreate
                                        // call that follows then creates all four, including the
                                        // location table.
                                        new EventsTable().onUpgrade(sdkDatabase, oldVersion, newVersion);
                                        new RegistrationTasksTable().onUpgrade(sdkDatabase, oldVersion, newVersion);
                                        new AttributesTasksTable().onUpgrade(sdkDatabase, oldVersion, newVersion);

                                        onCreate(sdkDatabase);
                                    }
                                });
            }
        }

        return instance;
    }

    /**
     * Get the SDK SQLite database
     * @param context a valid context
     * @return the database instance
     */
    public static SdkDatabase getSQLiteDb(Context context) {
        // Each call wraps whatever writable database the helper returns.
        return getHelper(context).getWritableDatabase();
    }

    /**
     * Returns true only when a helper exists and a client for the events content URI can be
     * acquired; any exception along the way gives false.
     */
    public static boolean isDbAvailable(Context context) {
        try {
            if (getHelper(context) != null) {
                Provider.ContentUriData contentUriData = new Provider.ContentUriData(context);
                Uri contentURI = contentUriData.getEventsContentURI();

                ContentProviderClient contentProviderClient = context.getContentResolver().acquireContentProviderClient(contentURI);

                if (contentProviderClient == null) {
                    return false;
                }
                // The client is only a probe, so it is released at once to avoid holding the
                // provider.
                contentProviderClient.release();
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "DB not available", e, "DB");
        }

        return false;
    }
}
