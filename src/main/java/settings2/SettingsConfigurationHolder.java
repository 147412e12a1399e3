/*
 * Keeps one SettingsConfiguration in a static field, reached through the INSTANCE singleton; each
 * set replaces the previous value, and get returns null until something is set.
 */
package settings2;

public final class SettingsConfigurationHolder {

    private static SettingsConfiguration configuration;

    public static final SettingsConfigurationHolder INSTANCE = new SettingsConfigurationHolder();

    private SettingsConfigurationHolder() {
    }

    public final SettingsConfiguration getConfiguration() {
        return configuration;
    }

    public final void setConfiguration(SettingsConfiguration configuration) {
        SettingsConfigurationHolder.configuration = configuration;
    }
}
