package settings2;

import java.util.List;

/**
 * The settings configuration that a SettingsConfiguration's data provider hands out: the
 * categories of the settings screen, in order.
 */
public final class SettingsConfigurationRoot {

    private final List<SettingsConfigurationItem> items;

    public SettingsConfigurationRoot(List<SettingsConfigurationItem> items) {
        this.items = items;
    }

    public List<SettingsConfigurationItem> getItems() {
        return items;
    }
}
