package app.network.api;

import ps.c_2;

/**
 * No call here has a default-filling helper, so callers always supply the tid flag.
 */
public interface SettingsApi {
    c_2 getSettings();
    c_2 getNotificationSettings(boolean tid);
    c_2 getPreferences();
}
