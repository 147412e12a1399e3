/*
 * Traceroute lifecycle states, each carrying an integer code equal to its declaration position,
 * with a companion that maps codes back to states.
 */
package app.traceroute;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TracerouteState {
    NOT_LOADED(0),
    IDLE(1),
    TRACEROUTING(2),
    ERROR(3),
    FINISHED(4);

    public static final TracerouteStateCompanion Companion = new TracerouteStateCompanion(null);
    private final int code;

    TracerouteState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class TracerouteStateCompanion {
        private TracerouteStateCompanion() {
        }

        public TracerouteStateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Unknown codes fall back to IDLE.
        public final TracerouteState fromCode(int state) {
            // A fresh values() array is scanned on each call and the first code match wins, so 4
            // gives FINISHED.
            for (TracerouteState tracerouteState : TracerouteState.values()) {
                if (tracerouteState.getCode() == state) {
                    return tracerouteState;
                }
            }
            return TracerouteState.IDLE;
        }
    }
}
