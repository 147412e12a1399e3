/*
 * Backs the preferences with Android SharedPreferences opened under the given name. Reads go
 * straight to the SharedPreferences object. Every write stages its change on one shared editor and
 * then calls apply, which updates memory at once and writes to disk in the background.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

final class SharedPreferencesStore implements PreferencesStore {
    private final SharedPreferences preferences;
    /**
     * One editor is shared by all writes, so whatever is staged on it goes out with the next apply
     * from any method.
     */
    private final SharedPreferences.Editor editor;

    SharedPreferencesStore(Context context, String preferencesName) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        editor = preferences.edit();
    }

    @Override
    public int removeByPrefix(String prefix) {
        // getAll gives a snapshot map, and removals are staged on the editor rather than on that
        // map, so the loop never changes what it iterates; with keys "tmp_a", "tmp_b" and "other"
        // and prefix "tmp_", count ends at 2.
        Map<String, ?> values = preferences.getAll();
        int count = 0;

        for (Map.Entry<String, ?> entry : values.entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                editor.remove(entry.getKey());
                count++;
            }
        }
        // One apply commits all the staged removals together, and it runs even when nothing
        // matched.
        editor.apply();

        return count;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // such as a string read with getInt, and gives the default only when the key is absent.
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    @Override
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }
}
