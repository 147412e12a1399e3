/*
 * Value object carrying one traceroute request: the target address, an IP version flag, a TTL
 * ceiling, overall and per-hop timeouts in seconds, and whether hops get reverse DNS lookups. The
 * fields are not final, but only the constructor assigns them, so an instance keeps its values;
 * equality and hashing cover all six.
 */
package app.traceroute;

import kotlin.jvm.internal.Intrinsics;

public final class TracerouteParameters {
    private String address;
    private boolean enableHopReverseDnsLookup;
    private int hopTimeoutSeconds;
    private boolean ipV6;
    private int maxTtl;
    private int timeoutSeconds;

    /**
     * Only address is checked, and only for null; maxTtl and both timeouts are stored as given
     * with no range check, so zero or negative values pass through.
     */
    public TracerouteParameters(String address, boolean ipV6, int maxTtl, int timeoutSeconds, int hopTimeoutSeconds, boolean enableHopReverseDnsLookup) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
        this.ipV6 = ipV6;
        this.maxTtl = maxTtl;
        this.timeoutSeconds = timeoutSeconds;
        this.hopTimeoutSeconds = hopTimeoutSeconds;
        this.enableHopReverseDnsLookup = enableHopReverseDnsLookup;
    }

    public final String getAddress() {
        return this.address;
    }

    public final boolean isEnableHopReverseDnsLookup() {
        return this.enableHopReverseDnsLookup;
    }

    public final int getHopTimeoutSeconds() {
        return this.hopTimeoutSeconds;
    }

    public final boolean isIpV6() {
        return this.ipV6;
    }

    public final int getMaxTtl() {
        return this.maxTtl;
    }

    public final int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TracerouteParameters)) {
            return false;
        }
        TracerouteParameters tracerouteParameters = (TracerouteParameters) obj;
        if (!Intrinsics.areEqual(this.address, tracerouteParameters.address) || this.ipV6 != tracerouteParameters.ipV6 || this.maxTtl != tracerouteParameters.maxTtl || this.timeoutSeconds != tracerouteParameters.timeoutSeconds || this.hopTimeoutSeconds != tracerouteParameters.hopTimeoutSeconds || this.enableHopReverseDnsLookup != tracerouteParameters.enableHopReverseDnsLookup) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier chain over the six fields in constructor order, with booleans
        // counting as 1 or 0; it agrees with equals, which compares the same fields.
        return (((((((((this.address.hashCode() * 31) + (this.ipV6 ? 1 : 0)) * 31) + Integer.hashCode(this.maxTtl)) * 31) + Integer.hashCode(this.timeoutSeconds)) * 31) + Integer.hashCode(this.hopTimeoutSeconds)) * 31) + (this.enableHopReverseDnsLookup ? 1 : 0);
    }

    public String toString() {
        // The labels read TraceRouteParameters and maxTTL, which differ from the class and getter
        // names.
        return "TraceRouteParameters(address=" + this.address + ", ipV6=" + this.ipV6 + ", maxTTL=" + this.maxTtl + ", timeoutSeconds=" + this.timeoutSeconds + ", hopTimeoutSeconds=" + this.hopTimeoutSeconds + ", enableHopReverseDnsLookup=" + this.enableHopReverseDnsLookup + ')';
    }
}
