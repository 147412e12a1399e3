/*
 * Bundles up to three optional zero-argument providers for a settings screen into an immutable
 * object, built through the nested Builder. Calling build copies the builder's current providers
 * into a new SettingsConfiguration and registers it with SettingsConfigurationHolder, so the
 * configuration built last is the one other code reads from the holder.
 */
package settings2;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the providers that configure a settings screen.
 */
public final class SettingsConfiguration {

    private final @Nullable Function0 settingsConfigurationData;
    private final @Nullable Function0 itemsProvider;
    private final @Nullable Function0 visibilityProvider;

    /**
     * Reads the providers once, at build time, so later setter calls on the same builder leave an
     * already built configuration unchanged.
     */
    private SettingsConfiguration(Builder builder) {
        this.settingsConfigurationData = builder.getSettingsConfigurationData();
        this.itemsProvider = builder.getItemsProvider();
        this.visibilityProvider = builder.getVisibilityProvider();
    }

    public @Nullable Function0 getVisibilityProvider() {
        return visibilityProvider;
    }

    public @Nullable Function0 getItemsProvider() {
        return itemsProvider;
    }

    public @Nullable Function0 getSettingsConfigurationData() {
        return settingsConfigurationData;
    }

    public static final class Builder {

        private Function0 visibilityProvider;
        private Function0 itemsProvider;
        private Function0 settingsConfigurationData;

        public final Builder setSettingsConfigurationData(
                @NotNull Function0 provider
        ) {
            // A null provider makes the Kotlin check throw before the field is assigned, so a
            // provider set earlier stays in place.
            Intrinsics.checkNotNullParameter(provider, "settingsConfigurationData");
            this.settingsConfigurationData = provider;
            return this;
        }

        public final Function0 getSettingsConfigurationData() {
            return settingsConfigurationData;
        }

        public final Function0 getItemsProvider() {
            return itemsProvider;
        }

        public final Function0 getVisibilityProvider() {
            return visibilityProvider;
        }

        public final SettingsConfiguration build() {
            SettingsConfiguration configuration = new SettingsConfiguration(this);
            // Each build replaces the holder's stored configuration, so after two builds only the
            // second is visible through the holder.
            SettingsConfigurationHolder.INSTANCE.setConfiguration(configuration);
            return configuration;
        }
    }
}
