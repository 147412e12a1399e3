package co.ralbevio.mobile.push.sdk.db.android;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;

/**
 * The default database implementation: Android's own SQLite.
 */
public class AndroidDatabaseImpl implements SdkDatabaseImpl {

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public SdkDatabaseOpenHelper createOpenHelper(Context context, String name, int version, SdkDatabaseOpenHelper.LifeCycleListener listener) {
        return new AndroidDatabaseOpenHelperWrapper(context, name, version, listener);
    }
}
