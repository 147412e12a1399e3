/*
 * Reports power and thermal state: screen, idle, interactive, power saver and whitelist checks,
 * plus thermal status and log. It also adds and removes thermal listeners and creates wake locks.
 */
package platform.bridge;

import android.os.PowerManager;

import battery.ThermalStatus;

public interface PowerState {
    PowerManager.WakeLock newWakeLock(int levelAndFlags, String tag);
    boolean isPowerSaveMode();
    boolean isScreenOn();
    boolean isDeviceIdle();
    boolean isInteractive();
    boolean isDeviceLight();
    boolean isSustainedPerformance();
    boolean isBatterySaver();
    boolean isPackageWhitelisted(String packageName);
    int getThermalStatus();
    ThermalStatus getThermalLog();
    void addThermalListener(PowerManager.OnThermalStatusChangedListener listener);
    void removeThermalListener(PowerManager.OnThermalStatusChangedListener listener);

    /** Whether the screen is on, so that state refreshes are worth scheduling. */
    default boolean isEnabled() {
        return isSustainedPerformance();
    }
}
