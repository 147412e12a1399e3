package co.ralbevio.mobile.push.sdk.api.db;

import android.content.Context;

/**
 * A database implementation the SDK can use, named in SdkPreferences.
 */
public interface SdkDatabaseImpl {

    boolean isAvailable(Context context);

    SdkDatabaseOpenHelper createOpenHelper(Context context, String name, int version, SdkDatabaseOpenHelper.LifeCycleListener listener);
}
