/*
 * Orders thermal states by level, from UNKNOWN at -1 through SHUTDOWN at 6. isAtLeast and isBelow
 * compare those levels, which BatteryTrace uses to detect the severe range, and getLevel is the
 * thermalstatus value in snapshot JSON.
 */
package battery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ThermalStatus {
    UNKNOWN(-1),
    NONE(0),
    LIGHT(1),
    MODERATE(2),
    SEVERE(3),
    CRITICAL(4),
    EMERGENCY(5),
    SHUTDOWN(6);

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private final int level;

    ThermalStatus(int level) {
        this.level = level;
    }

    public static final ThermalStatus fromValue(int value) {
        return Companion.fromValue(value);
    }

    public final boolean isAtLeast(ThermalStatus threshold) {
        Intrinsics.checkNotNullParameter(threshold, "threshold");
        return this.level >= threshold.level;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isBelow(ThermalStatus threshold) {
        Intrinsics.checkNotNullParameter(threshold, "threshold");
        return this.level < threshold.level;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ThermalStatus fromValue(int value) {
            ThermalStatus match = null;
            // Scans the constants for a matching level. An int with no match, such as 7, gives
            // UNKNOWN, and -1 gives UNKNOWN through its own match.
            for (ThermalStatus status : ThermalStatus.values()) {
                if (status.getLevel() == value) {
                    match = status;
                    break;
                }
            }

            return match == null ? ThermalStatus.UNKNOWN : match;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
