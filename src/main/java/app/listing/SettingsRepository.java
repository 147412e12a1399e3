/*
 * Keeps the settings configuration behind a lazy value that ConfigInitializer fills.
 * getPermissions forces that load and then returns an empty list.
 */
package app.listing;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import settings2.SettingsConfigurationRoot;

public final class SettingsRepository {
    // Resolved on first access through the configured settings data supplier
    private final Lazy settingsItems = LazyKt.lazy(ConfigInitializer.INSTANCE);

    private final SettingsConfigurationRoot getSettingsItems() {
        return (SettingsConfigurationRoot) settingsItems.getValue();
    }

    public final List getPermissions() {
        // Called for its side effect. The first call runs the configured data supplier, and later
        // calls reuse the cached lazy value.
        getSettingsItems();
        return CollectionsKt.emptyList();
    }
}
