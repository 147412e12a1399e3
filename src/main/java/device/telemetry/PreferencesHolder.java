/*
 * Process-wide holder for the SharedPreferences that PreferenceDelegate instances read and write.
 * initialize opens the file named by the given AppSettings under the given Context, stamps
 * KEY_PREF_FILE_INIT_TS on first open, and stores the instance in a Kotlin notNull delegate. Until
 * initialize runs, getSharedPreferences throws IllegalStateException, so AutoTestConfig,
 * PackedStatsStore and PushIdentity all depend on this call happening first. Calling initialize
 * again replaces the stored instance, but delegates built earlier keep the one they captured.
 */
package device.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.device4.StorageUtils;

public final class PreferencesHolder {
    static final KProperty[] properties;
    public static final PreferencesHolder instance;
    private static final ReadWriteProperty sharedPreferencesDelegate;

    static {
        PreferencesHolder preferencesHolder = new PreferencesHolder();
        instance = preferencesHolder;
        sharedPreferencesDelegate = Delegates.INSTANCE.notNull();
        properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(PreferencesHolder.class, "sharedPreferences", "getSharedPreferences$netperformsdk_external()Landroid/content/SharedPreferences;", 0))};
    }

    private PreferencesHolder() {
    }

    private final SharedPreferences openPreferences(Context context, AppSettings appSettings) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(appSettings.getLocalPrefsName(), 0);
        if (!sharedPreferences.contains("KEY_PREF_FILE_INIT_TS")) {
            // Uses the same key and rule as PreferenceStore.getPrefs: the stamp is written only
            // when missing, so reopening keeps the first time.
            sharedPreferences.edit().putLong("KEY_PREF_FILE_INIT_TS", StorageUtils.getCurrentTime()).apply();
        }
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026)\n            }\n        }");
        return sharedPreferences;
    }

    public static final void initialize(Context context, AppSettings appSettings) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appSettings, "config");
        PreferencesHolder preferencesHolder = instance;
        preferencesHolder.setSharedPreferences(preferencesHolder.openPreferences(context, appSettings));
    }

    public final SharedPreferences getSharedPreferences() {
        return (SharedPreferences) sharedPreferencesDelegate.getValue(this, properties[0]);
    }

    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        storeSharedPreferences(sharedPreferences);
    }

    public final void storeSharedPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<set-?>");
        // The notNull delegate accepts a later set, so repeated initialization simply overwrites
        // the held instance.
        sharedPreferencesDelegate.setValue(this, properties[0], sharedPreferences);
    }
}
