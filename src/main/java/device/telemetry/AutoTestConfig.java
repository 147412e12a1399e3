/*
 * Singleton that exposes two preference-backed settings, an auto-test configuration string and an
 * opt-in flag, through PreferenceDelegate instances created once in the static initializer. Each
 * getter or setter reads or writes SharedPreferences directly, with no cached copy. Each delegate
 * fetches its SharedPreferences from PreferencesHolder when constructed, so
 * PreferencesHolder.initialize must have run before this class is first touched.
 */
package device.telemetry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AutoTestConfig {
    static final KProperty[] properties;
    public static final AutoTestConfig instance;
    private static final PreferenceDelegate autoTestConfig;
    private static final PreferenceDelegate autoTestOptIn;

    static {
        AutoTestConfig config = new AutoTestConfig();
        instance = config;
        autoTestConfig = new PreferenceDelegate("KEY_AUTOTEST_CFG", "");
        autoTestOptIn = new PreferenceDelegate("KEY_AUTOTEST_OPT_IN", false);
        // The references are passed to the delegates by index, 0 for the config string and 1 for
        // the opt-in flag. PreferenceDelegate only null-checks them.
        properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AutoTestConfig.class, "autoTestConfig", "getAutoTestConfig()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AutoTestConfig.class, "autoTestOptIn", "hasAutoTestOptIn()Z", 0))};
    }

    private AutoTestConfig() {
    }

    public final String getAutoTestConfig() {
        return (String) autoTestConfig.getValue(this, properties[0]);
    }

    public final void setAutoTestConfig(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        autoTestConfig.setValue(this, properties[0], str);
    }

    public final boolean getAutoTestOptIn() {
        // False while no value has been stored.
        return ((Boolean) autoTestOptIn.getValue(this, properties[1])).booleanValue();
    }
}
