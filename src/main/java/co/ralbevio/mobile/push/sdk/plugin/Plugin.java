package co.ralbevio.mobile.push.sdk.plugin;

import android.content.Context;

/**
 * An optional part of the SDK, registered by name.
 */
public interface Plugin {

    void clearData(Context context);
}
