/*
 * Contract for a single traceroute engine. start takes request parameters and reports an integer
 * result, per-hop data and errors through three callbacks. execute runs within a coroutine scope
 * and cancel stops work, each taking a no-argument callback. RequestParameters is the immutable
 * request value the runner consumes.
 */
package app.traceroute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public interface TracerouteRunner {
    void cancel(Function0<Unit> function0);

    /**
     * Follows the Kotlin suspend-function calling convention: the caller supplies a Continuation,
     * and the returned Object is either the result or the coroutine-suspended marker.
     */
    Object execute(CoroutineScope scope, Function0<Unit> function0, Continuation<? super Unit> continuation);

    void start(RequestParameters parameters, Function1<? super Integer, Unit> callback, ErrorCallback errorCallback, HopCallback hopCallback);

    public interface ErrorCallback {
        void onError(TracerouteErrorType errorType, String error);
    }

    public interface HopCallback {
        /**
         * The arguments follow TracerouteHop's constructor order (index, time, IP, host name,
         * extra info), so a hop can be built from them directly.
         */
        void onHop(int index, double hopTime, String hostIp, String hostUrl, String additionalInfo);
    }

    /**
     * Fields are declared in a different order from the constructor, which puts
     * totalTimeoutSeconds before hopTimeoutSeconds; callers pass them in constructor order, the
     * same order TracerouteParameters uses.
     */
    public static final class RequestParameters {
        private final String target;
        private final boolean ipV6;
        private final int maxTtl;
        private final boolean disableDnsLookup;
        private final int hopTimeoutSeconds;
        private final int totalTimeoutSeconds;

        public RequestParameters(String target, boolean ipV6, int maxTtl, int totalTimeoutSeconds, int hopTimeoutSeconds, boolean disableDnsLookup) {
            Intrinsics.checkNotNullParameter(target, "target");
            this.target = target;
            this.ipV6 = ipV6;
            this.maxTtl = maxTtl;
            this.totalTimeoutSeconds = totalTimeoutSeconds;
            this.hopTimeoutSeconds = hopTimeoutSeconds;
            this.disableDnsLookup = disableDnsLookup;
        }

        public final boolean isDisableDnsLookup() {
            return this.disableDnsLookup;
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

        public final String getTarget() {
            return this.target;
        }

        public final int getTotalTimeoutSeconds() {
            return this.totalTimeoutSeconds;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof RequestParameters)) {
                    return false;
                }
                RequestParameters requestParameters = (RequestParameters) obj;
                // All six fields take part, so two requests that differ only in a timeout are
                // unequal.
                if (!Intrinsics.areEqual(this.target, requestParameters.target) || this.ipV6 != requestParameters.ipV6 || this.maxTtl != requestParameters.maxTtl || this.totalTimeoutSeconds != requestParameters.totalTimeoutSeconds || this.hopTimeoutSeconds != requestParameters.hopTimeoutSeconds || this.disableDnsLookup != requestParameters.disableDnsLookup) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            return (((((((((this.target.hashCode() * 31) + (this.ipV6 ? 1 : 0)) * 31) + Integer.hashCode(this.maxTtl)) * 31) + Integer.hashCode(this.totalTimeoutSeconds)) * 31) + Integer.hashCode(this.hopTimeoutSeconds)) * 31) + (this.disableDnsLookup ? 1 : 0);
        }

        public String toString() {
            // The labels read plain Parameters and maxTTL.
            return "Parameters(target=" + this.target + ", ipV6=" + this.ipV6 + ", maxTTL=" + this.maxTtl + ", totalTimeoutSeconds=" + this.totalTimeoutSeconds + ", hopTimeoutSeconds=" + this.hopTimeoutSeconds + ", disableDnsLookup=" + this.disableDnsLookup + ')';
        }
    }
}
