package app.preferences;

/**
 * A key-value store of the app's preferences; AppPreferences hands every call on to one of its
 * two implementations.
 */
public interface PreferencesStore {
    int removeByPrefix(String prefix);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    void remove(String key);
}
