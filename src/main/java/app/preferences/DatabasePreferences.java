/*
 * Stores every preference as text in the single SQLite table Data, one row per Key, and the typed
 * getters parse that text back. A getter returns the caller's default when the row is missing or
 * the text does not parse. Each operation wraps its database work in acquire and release, which
 * count users so that the first user opens the writable database and the last one closes the
 * helper. SQL errors are logged and swallowed, so callers get a default, a zero count or false
 * rather than an exception.
 */
package app.preferences;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

import logging.Logger;

final class DatabasePreferences implements PreferencesStore {
    private SQLiteDatabase database;
    private final PreferencesDatabaseHelper helper;

    /**
     * Number of operations currently using the database; the database field is only meant to be
     * used while this is above zero.
     */
    private final AtomicInteger openCount = new AtomicInteger();

    DatabasePreferences(Context context, String preferencesName) {
        helper = new PreferencesDatabaseHelper(context, preferencesName);
    }

    private synchronized boolean addOrUpdate2(String key, String value) {
        boolean added = false;

        try {
            acquire();

            ContentValues contentValues = new ContentValues();
            contentValues.put("Key", key);
            contentValues.put("Value", value);

            // With CONFLICT_IGNORE an existing Key is not replaced and insertWithOnConflict
            // returns -1, so the update below overwrites it: putting "a"="1" and then "a"="2"
            // inserts once, then updates Value to "2".
            int index = (int) database.insertWithOnConflict("Data", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
            if (index == -1) {
                database.update("Data", contentValues, "Key=?", new String[]{key});
            }
            added = true;
        } catch (SQLException e) {
            Logger.error("BWBSQLitePreferences addOrUpdate() failed with error: %s", e.getLocalizedMessage());
        } finally {
            release();
        }

        return added;
    }

    /**
     * Values become text through String.valueOf, so true is stored as "true" and 42 as "42", which
     * the typed getters parse back; only putString can pass null here, since the other put methods
     * box a primitive.
     */
    private synchronized boolean putValue(final String key, final Object value) {
        // A null value removes the key, so a later read returns the caller's default.
        if (value == null) {
            remove(key);
            return true;
        }
        return addOrUpdate2(key, String.valueOf(value));
    }

    private synchronized void release() {
        if (openCount.decrementAndGet() == 0) {
            helper.close();
        }
    }

    /**
     * Returns the number of rows deleted, or 0 after an SQL error; with keys "ab1", "ab2" and "b"
     * and prefix "ab", substr takes the first two characters of each Key and two rows go.
     */
    private synchronized int deleteValuesWithPrefix2(String prefix) {
        int deleteCount = 0;

        try {
            acquire();

            // The prefix is compared as exact text: "%" and "_" are literal and letter case
            // matters.
            deleteCount = database.delete("Data", "substr(Key, 1, length(?)) = ?", new String[]{prefix, prefix});
        } catch (SQLException e) {
            Logger.error("BWBSQLitePreferences deleteValuesWithPrefix() failed with error: %s", e.getLocalizedMessage());
        } finally {
            release();
        }

        Logger.debug("BWBSQLitePreferences deleteValuesWithPrefix() with delete count: %d", deleteCount);

        return deleteCount;
    }

    private synchronized String getValueFromDatabase2(String key, String defaultValue) {
        Cursor cursor = null;

        try {
            acquire();

            // String.valueOf turns a null key into the text "null", so the query then matches a
            // row stored under that literal key.
            cursor = database.query("Data", null, "Key = ?", new String[]{String.valueOf(key)}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("Value");
                    if (index > -1) {
                        // The stored value replaces the default only when a row exists and has a
                        // Value column; otherwise the caller's default comes back unchanged.
                        defaultValue = cursor.getString(index);
                    }
                }
            }
        } catch (SQLException e) {
            Logger.error("BWBSQLitePreferences getValueFromDatabase() query failed with error: %s", e.getLocalizedMessage());
        } finally {
            // The cursor is closed before release so that the release which drops the count to
            // zero never closes the database under an open cursor.
            try {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }

                release();
            } catch (Exception ex) {
                Logger.error("BWBSQLitePreferences getValueFromDatabase() close failed with error: %s", ex.getLocalizedMessage());
            }
        }

        return defaultValue;
    }

    // Opens the database for the first user; release() closes it after the last one
    private synchronized void acquire() {
        if (openCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
    }

    @Override
    public int removeByPrefix(final String prefix) {
        return deleteValuesWithPrefix2(prefix);
    }

    @Override
    public boolean getBoolean(final String key, final boolean defaultValue) {
        // Passing null as the default lets the getter tell a missing row apart from a stored
        // value.
        String value = getValueFromDatabase2(key, null);
        if (value != null) {
            try {
                // Boolean.parseBoolean does not throw; any text other than "true" in any letter
                // case reads as false, so a stored "yes" gives false rather than the default.
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                Logger.error("BWBSQLitePreferences getBoolean() failed with error: %s", e.getLocalizedMessage());
            }
        }

        return defaultValue;
    }

    @Override
    public int getInt(final String key, final int defaultValue) {
        String value = getValueFromDatabase2(key, null);
        if (value != null) {
            try {
                // A value stored by putLong that is out of int range, such as "5000000000", makes
                // parseInt throw, and the default is returned.
                return Integer.parseInt(value);
            } catch (Exception e) {
                Logger.error("BWBSQLitePreferences getInt() failed with error: %s", e.getLocalizedMessage());
            }
        }

        return defaultValue;
    }

    @Override
    public long getLong(final String key, final long defaultValue) {
        String value = getValueFromDatabase2(key, null);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (Exception e) {
                Logger.error("BWBSQLitePreferences getLong() failed with error: %s", e.getLocalizedMessage());
            }
        }

        return defaultValue;
    }

    @Override
    public String getString(final String key, final String defaultValue) {
        return getValueFromDatabase2(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        putValue(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        putValue(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        putValue(key, value);
    }

    @Override
    public void putString(String key, String value) {
        putValue(key, value);
    }

    @Override
    public void remove(String key) {
        try {
            acquire();

            // Deleting a key that has no row affects nothing and is not an error.
            database.delete("Data", "Key=?", new String[]{key});
        } catch (SQLException e) {
            Logger.error("BWBSQLitePreferences remove() failed with error: %s", e.getLocalizedMessage());
        } finally {
            release();
        }
    }
}
