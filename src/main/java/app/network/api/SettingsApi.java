/*
 * Declares untyped Flow lookups for settings, notification settings and preferences.
 */
package app.network.api;

import kotlinx.coroutines.flow.Flow;

public interface SettingsApi {
    Flow getSettings();
    Flow getNotificationSettings(boolean tid);
    Flow getPreferences();
}
