/*
 * Fetches the visibility provider from the global settings configuration and returns the
 * ViewModelActions it produces. It returns a new ViewModelActions(null, null) when the
 * configuration, the provider or its result is null.
 */
package fennerio.viewmodel;

import kotlin.jvm.functions.Function0;

import settings2.SettingsConfiguration;
import settings2.SettingsConfigurationHolder;
import settings2.ViewModelActions;

public final class TrayConfigResolver {
    public final ViewModelActions resolveConfig() {
        SettingsConfiguration configuration = SettingsConfigurationHolder.INSTANCE.getConfiguration();
        Function0<ViewModelActions> provider = configuration == null ? null : configuration.getVisibilityProvider();
        ViewModelActions vmActions;
        return (provider == null || (vmActions = provider.invoke()) == null) ? new ViewModelActions(null, null) : vmActions;
    }
}
