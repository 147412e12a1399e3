package config;

import android.content.Context;

import ixnebex.IxneBexContext;

/**
 * Loads the measurement SDK's settings at the app's start, from its bundled file and any remote
 * override: the SDK's own ConfigLoader does the work.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void load(Context context) {
        app.config.ConfigLoader.loadConfig(context, IxneBexContext.Environment.PRODUCTION);
    }
}
