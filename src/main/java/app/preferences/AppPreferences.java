/*
 * Holds one process-wide preferences store that forwards every read and write to a backend picked
 * once, either the SQLite-backed DatabasePreferences or the SharedPreferences-backed
 * SharedPreferencesStore. initialize must run before getInstance, or getInstance throws
 * NullPointerException. Once the instance exists, later initialize calls change nothing, so the
 * first call's backend choice and name last for the life of the process. Both static methods are
 * synchronized on the class, so a thread reading the instance sees the one another thread created.
 */
package app.preferences;

import android.content.Context;
import android.text.TextUtils;

public final class AppPreferences implements PreferencesStore {
    private static AppPreferences instance = null;
    /**
     * Set once in the constructor and never replaced, so all calls reach the same backend.
     */
    private PreferencesStore delegate = null;

    private AppPreferences(Context context, boolean useDatabase, String prefsName) {
        if (useDatabase) {
            // TextUtils.isEmpty is true for null as well as "", so both fall back to the default
            // name: "preferences.db" for the database and "preferences" for SharedPreferences.
            delegate = new DatabasePreferences(context, TextUtils.isEmpty(prefsName) ? "preferences.db" : prefsName);
        } else {
            delegate = new SharedPreferencesStore(context, TextUtils.isEmpty(prefsName) ? "preferences" : prefsName);
        }
    }

    public static synchronized AppPreferences getInstance() {
        AppPreferences tmp = instance;

        if (tmp == null) {
            // Reached whenever initialize has not run yet; no lazy creation happens here because
            // the Context and backend choice only come through initialize.
            throw new NullPointerException("Not initialized Call initialize in your Application.onCreate() to create a new instance");
        }

        return tmp;
    }

    public static synchronized void initialize(Context context, boolean useDatabase, String prefsName) {
        // A second call with other arguments is ignored silently, for example initialize(ctx,
        // false, "x") after initialize(ctx, true, null) still leaves the database backend.
        if (instance == null) {
            instance = new AppPreferences(context, useDatabase, prefsName);
        }
    }

    @Override
    public int removeByPrefix(String prefix) {
        return delegate.removeByPrefix(prefix);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return delegate.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return delegate.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return delegate.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return delegate.getString(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        delegate.putBoolean(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        delegate.putInt(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        delegate.putLong(key, value);
    }

    @Override
    public void putString(String key, String value) {
        delegate.putString(key, value);
    }

    @Override
    public void remove(String key) {
        delegate.remove(key);
    }
}
