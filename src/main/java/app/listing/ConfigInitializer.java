/*
 * A singleton zero-argument function that serves as a lazy initializer. When called, it looks up
 * the shared settings configuration and, if present, runs that configuration's data supplier. It
 * always yields null as its own result.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import settings2.SettingsConfiguration;
import settings2.SettingsConfigurationHolder;
import settings2.SettingsConfigurationRoot;

final class ConfigInitializer extends Lambda implements Function0 {

    public static final ConfigInitializer INSTANCE;

    ConfigInitializer() {
        super(0);
    }

    /**
     * A missing configuration or a missing data supplier each skip the call. The supplier's return
     * value is discarded.
     */
    public final SettingsConfigurationRoot loadConfig() {
        SettingsConfiguration configuration = SettingsConfigurationHolder.INSTANCE.getConfiguration();
        if (configuration != null) {
            Function0 data = configuration.getSettingsConfigurationData();
            if (data != null) {
                data.invoke();
            }
        }
        return null;
    }

    @Override
    public Object invoke() {
        return loadConfig();
    }

    static {
        // Built once at class load, so every user shares this single function object.
        INSTANCE = new ConfigInitializer();
    }
}
