package app.monitor;

import device.telemetry.AppPreferences;

/**
 * Compares the host app's version code with the one stored at the SDK's last start.
 */
public final class VersionChange {

    public enum ChangeType {
        FIRST_RUN,
        UNCHANGED,
        UPDATED,
        DOWNGRADED
    }

    private VersionChange() {
    }

    public static ChangeType detect() {
        int last = AppPreferences.getLastVersionCode();
        int current = Monitor.getDeviceCode();
        if (last <= 0) {
            return ChangeType.FIRST_RUN;
        }
        if (current > last) {
            return ChangeType.UPDATED;
        }
        return current < last ? ChangeType.DOWNGRADED : ChangeType.UNCHANGED;
    }

    /** For example "45 -> 44". */
    public static String describeChange() {
        return AppPreferences.getLastVersionCode() + " -> " + Monitor.getDeviceCode();
    }

    public static void storeVersionCode() {
        AppPreferences.setLastVersionCode(Monitor.getDeviceCode());
    }

    public static void updateStoredVersion() {
        storeVersionCode();
    }
}
