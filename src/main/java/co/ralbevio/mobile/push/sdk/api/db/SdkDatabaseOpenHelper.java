package co.ralbevio.mobile.push.sdk.api.db;

/**
 * Opens the SDK database and tells its listener when it is created or upgraded.
 */
public interface SdkDatabaseOpenHelper {

    void beginTransaction();

    void close();

    SdkDatabaseQueryBuilder createQueryBuilder();

    void endTransaction();

    SdkDatabase getReadableDatabase();

    SdkDatabase getWritableDatabase();

    interface LifeCycleListener {

        void onConfigure(SdkDatabase sdkDatabase);

        void onCreate(SdkDatabase sdkDatabase);

        void onDowngrade(SdkDatabase sdkDatabase, int oldVersion, int newVersion);

        void onUpgrade(SdkDatabase sdkDatabase, int oldVersion, int newVersion);
    }
}
