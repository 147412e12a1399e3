/*
 * Batching wrapper over one SharedPreferences.Editor from PreferenceStore's file. Put and remove
 * calls queue changes and return this for chaining, and nothing reaches the file until apply or
 * save. A call with a null or empty key does not throw: it logs a NullPointerException describing
 * the key, value and editor through Monitor, and leaves the batch unchanged.
 */
package device.telemetry;

import android.content.SharedPreferences;

import app.monitor.Monitor;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesEditor {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public PreferencesEditor() {
        SharedPreferences preferences = PreferenceStore.getPrefs();
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences()");
        this.prefs = preferences;
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "preferences.edit()");
        this.editor = edit;
    }

    /**
     * Only logs; the exception is created for the report and is not thrown.
     */
    private final void reportInvalidKey(String str, Object obj) {
        Monitor.logError(new NullPointerException("key or value have to be referenced - key: " + str + " value: " + obj + " editor: " + this.editor));
    }

    public final PreferencesEditor remove(String str) {
        Object obj = new Object();
        if (str != null && str.length() > 0) {
            this.editor.remove(str);
        } else {
            reportInvalidKey(str, obj);
        }
        return this;
    }

    public final PreferencesEditor putFloat(String str, float f) {
        Float valueOf = Float.valueOf(f);
        if (str == null || str.length() <= 0) {
            reportInvalidKey(str, valueOf);
        } else {
            this.editor.putFloat(str, f);
        }
        return this;
    }

    public final PreferencesEditor putInt(String str, int i) {
        Integer valueOf = Integer.valueOf(i);
        if (str == null || str.length() <= 0) {
            reportInvalidKey(str, valueOf);
        } else {
            this.editor.putInt(str, i);
        }
        return this;
    }

    public final PreferencesEditor putLong(String str, long j) {
        Long valueOf = Long.valueOf(j);
        if (str == null || str.length() <= 0) {
            reportInvalidKey(str, valueOf);
        } else {
            this.editor.putLong(str, j);
        }
        return this;
    }

    public final PreferencesEditor putString(String str, String str2) {
        if (str == null || str.length() <= 0) {
            reportInvalidKey(str, str2);
        } else {
            // A null value with a valid key is passed on, which SharedPreferences.Editor treats
            // like removing the key.
            this.editor.putString(str, str2);
        }
        return this;
    }

    public final PreferencesEditor putBoolean(String str, boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        if (str == null || str.length() <= 0) {
            reportInvalidKey(str, valueOf);
        } else {
            this.editor.putBoolean(str, z);
        }
        return this;
    }

    public final void save() {
        // Identical to apply: an asynchronous write that reports no result.
        apply();
    }

    public final void apply() {
        this.editor.apply();
    }
}
