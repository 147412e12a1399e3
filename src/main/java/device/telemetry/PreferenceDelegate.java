/*
 * Kotlin ReadWriteProperty that binds one preference key and default to a property, reading and
 * writing the SharedPreferences held by PreferencesHolder. The runtime class chooses the typed
 * accessor: reads dispatch on the default's type, writes on the new value's type, and only Long,
 * String, Integer, Boolean and Float are accepted. The property argument is only null-checked, and
 * the key given at construction is used for every access.
 */
package device.telemetry;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public class PreferenceDelegate implements ReadWriteProperty {
    private final Object defaultValue;
    private final String key;
    private final SharedPreferences prefs;

    public PreferenceDelegate(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.key = str;
        this.defaultValue = obj;
        // Captured once at construction. PreferencesHolder must be initialized first or this
        // throws, and a later re-initialization does not reach a delegate that already exists.
        this.prefs = PreferencesHolder.instance.getSharedPreferences();
    }

    private final Object readValue(String str, Object obj) {
        SharedPreferences sharedPreferences = this.prefs;
        // The default decides the read type, so a null default or any other type ends in the
        // IllegalArgumentException below. A stored value whose type differs from the default's
        // makes SharedPreferences throw ClassCastException.
        if (obj instanceof Long) {
            return Long.valueOf(sharedPreferences.getLong(str, ((Number) obj).longValue()));
        }
        if (obj instanceof String) {
            return sharedPreferences.getString(str, (String) obj);
        }
        if (obj instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(str, ((Number) obj).intValue()));
        }
        if (obj instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
        }
        if (obj instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(str, ((Number) obj).floatValue()));
        }
        throw new IllegalArgumentException("This type cannot be saved into Preferences");
    }

    private final void writeValue(String str, Object obj) {
        // Each write opens its own editor and applies at once. A null value matches no branch and
        // throws IllegalArgumentException.
        SharedPreferences.Editor edit = this.prefs.edit();
        if (obj instanceof Long) {
            edit.putLong(str, ((Number) obj).longValue()).apply();
        } else if (obj instanceof String) {
            edit.putString(str, (String) obj).apply();
        } else if (obj instanceof Integer) {
            edit.putInt(str, ((Number) obj).intValue()).apply();
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue()).apply();
        } else if (obj instanceof Float) {
            edit.putFloat(str, ((Number) obj).floatValue()).apply();
        } else {
            throw new IllegalArgumentException("This type cannot be saved into Preferences");
        }
    }

    @Override
    public Object getValue(Object obj, KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        return readValue(this.key, this.defaultValue);
    }

    @Override
    public void setValue(Object obj, KProperty kProperty, Object obj2) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        writeValue(this.key, obj2);
    }
}
