/*
 * Traceroute failure categories, each with a fixed integer code running from 0 for NONE to 8 for
 * TRACEROUTE_MAX_HOPS in declaration order.
 */
package app.traceroute;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TracerouteErrorType {
    NONE(0),
    GENERIC_ERROR(1),
    NETWORK_UNAVAILABLE(2),
    NETWORK_ISSUE(3),
    PARAMETER_ERROR(4),
    LIBRARY_LOADING_ERROR(5),
    TRACEROUTE_IN_PROGRESS(6),
    TRACEROUTE_TIMEOUT(7),
    TRACEROUTE_MAX_HOPS(8);

    public static final TracerouteErrorTypeCompanion Companion = new TracerouteErrorTypeCompanion(null);
    private final int code;

    TracerouteErrorType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Unlike TracerouteState's companion, this one has no lookup, so turning a code back into a
     * constant means scanning values().
     */
    public static final class TracerouteErrorTypeCompanion {
        private TracerouteErrorTypeCompanion() {
        }

        public TracerouteErrorTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
