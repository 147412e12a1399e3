package storage;

import app.preferences.AppPreferences;

/**
 * The app's stored values under the name the activity uses: AppPreferences.
 */
public final class AppStorage {
    private static final AppStorage instance = new AppStorage();

    public static AppStorage getInstance() {
        return instance;
    }

    public void putString(String key, String value) {
        AppPreferences.getInstance().putString(key, value);
    }

    public String getString(String key, String defaultValue) {
        return AppPreferences.getInstance().getString(key, defaultValue);
    }
}
