/*
 * Holds the outcome of one traceroute run: trigger and method, start and end timestamps, the hops
 * in arrival order and the last reported error. TraceRouteManager creates one per run and appends
 * hops and errors as listener events arrive. It stamps the end time on finish and passes the
 * result on for reporting. writeTo turns it into JSON with numeric trigger and method codes and an
 * optional error object.
 */
package app.traceroute2;

import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.traceroute.TracerouteErrorType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceRouteResult implements JsonSerializable {
    public static final Companion Companion = new Companion(null);

    @NotNull
    private final TraceRouter.TraceTrigger trigger;

    @NotNull
    private final TraceRouter.TraceMethod method;
    private final long startTs;
    private long endTs;

    /**
     * Must be mutable because addHop appends to it; the defaulting constructor supplies a new
     * ArrayList.
     */
    @NotNull
    private final List<TracerouteHop> results;

    @Nullable
    private TracerouteErrorType errorCode;

    @Nullable
    private String errorCause;

    @Nullable
    private Exception caughtException;

    public TraceRouteResult(@NotNull TraceRouter.TraceTrigger trigger, @NotNull TraceRouter.TraceMethod method, long startTs, long endTs, @NotNull List<TracerouteHop> results, @Nullable TracerouteErrorType errorCode, @Nullable String errorCause, @Nullable Exception exception) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(results, "results");
        this.trigger = trigger;
        this.method = method;
        this.startTs = startTs;
        this.endTs = endTs;
        this.results = results;
        this.errorCode = errorCode;
        this.errorCause = errorCause;
        this.caughtException = exception;
    }

    @Override
    public void writeTo(@NotNull JsonBuilder json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // Timestamps and codes come first. For example, a ConnectionTest run with ICMP writes
        // trigger 0 and method 0, while the createEmpty placeholder writes ts -1, endTs -1 and
        // trigger -1.
        json.putLong("ts", this.startTs).putLong("endTs", this.endTs).putInt("trigger", this.trigger.getCode()).putInt("method", this.method.getCode()).putList("hops", "e", this.results);
        // The error object is written only when a code or an exception is present, so a cause by
        // itself never produces it. Since setError always stores a non-null type, any result that
        // went through setError carries one. Code and cause are added only when non-null, msg
        // whenever an exception exists.
        if (this.errorCode != null || this.caughtException != null) {
            JsonBuilder error = new JsonBuilder();
            TracerouteErrorType tracerouteErrorType = this.errorCode;
            if (tracerouteErrorType != null) {
                error.putInt("code", tracerouteErrorType.getCode());
            }
            Exception exc = this.caughtException;
            if (exc != null) {
                error.putString("msg", exc.getMessage());
            }
            String str = this.errorCause;
            if (str != null) {
                error.putString("cause", str);
            }
            json.putObject("error", error);
        }
    }

    public final void setEndTs(long j) {
        this.endTs = j;
    }

    /**
     * Overwrites all three error fields together, so a later error replaces an earlier one,
     * including clearing an exception or cause that the new call does not supply.
     */
    public final void setError(@NotNull TracerouteErrorType type, @Nullable Exception exception, @Nullable String cause) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.errorCode = type;
        this.caughtException = exception;
        this.errorCause = cause;
    }

    public final void addHop(@NotNull TracerouteHop hop) {
        Intrinsics.checkNotNullParameter(hop, "hop");
        this.results.add(hop);
    }

    @Override
    public String toString() {
        return "TraceRouteResult(trigger=" + this.trigger + ", method=" + this.method + ", startTs=" + this.startTs + ", endTs=" + this.endTs + ", results=" + this.results + ", errorCode=" + this.errorCode + ", errorCause=" + this.errorCause + ", caughtException=" + this.caughtException + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TraceRouteResult) {
            TraceRouteResult traceRouteResult = (TraceRouteResult) o;
            // Compares all eight fields, enums by reference and the rest with null-safe equals.
            return this.trigger == traceRouteResult.trigger && this.method == traceRouteResult.method && this.startTs == traceRouteResult.startTs && this.endTs == traceRouteResult.endTs && Intrinsics.areEqual(this.results, traceRouteResult.results) && this.errorCode == traceRouteResult.errorCode && Intrinsics.areEqual(this.errorCause, traceRouteResult.errorCause) && Intrinsics.areEqual(this.caughtException, traceRouteResult.caughtException);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.trigger.hashCode();
        int iHashCode = ((((((((((result * 31) + this.method.hashCode()) * 31) + Long.hashCode(this.startTs)) * 31) + Long.hashCode(this.endTs)) * 31) + this.results.hashCode()) * 31) + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
        iHashCode = (iHashCode + (this.errorCause == null ? 0 : this.errorCause.hashCode())) * 31;
        return iHashCode + (this.caughtException != null ? this.caughtException.hashCode() : 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Placeholder used after a run is reset: trigger Unknown, method ICMP and start -1.
         * Through mask 248 it also gets end -1 rather than the 0 passed, an empty mutable hop list
         * and no error.
         */
        @NotNull
        public final TraceRouteResult createEmpty() {
            return new TraceRouteResult(TraceRouter.TraceTrigger.Unknown, TraceRouter.TraceMethod.ICMP, -1L, 0L, null, null, null, null, 248, null);
        }
    }

    /**
     * Defaulting constructor: bits 8, 16, 32, 64 and 128 of i replace endTs with -1, results with
     * a new ArrayList and the three error fields with null. Trigger, method and start time have no
     * bit and are always used as passed; mask 248 is exactly these five bits.
     */
    public TraceRouteResult( TraceRouter.TraceTrigger traceTrigger, TraceRouter.TraceMethod traceMethod, long j, long j2, List list, TracerouteErrorType tracerouteErrorType, String str, Exception exc, int i,  DefaultConstructorMarker defaultConstructorMarker) {
        this(traceTrigger, traceMethod, j, (i & 8) != 0 ? -1L : j2, (i & 16) != 0 ? new ArrayList() : list, (i & 32) != 0 ? null : tracerouteErrorType, (i & 64) != 0 ? null : str, (i & 128) != 0 ? null : exc);
    }
}
