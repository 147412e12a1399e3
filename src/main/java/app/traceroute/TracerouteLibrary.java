/*
 * Defines the traceroute entry point: a named library either runs with a parameters object, a
 * chosen algorithm and a boolean result callback, or starts on an address and reports through
 * separate status, hop and error listeners. The DEFAULT provider builds one TracerouteManager on
 * first request. That manager maps RUNTIME_ICMP to an ICMP runner over a ping controller and
 * NATIVE_UDP to a native UDP algorithm, and adds a network checker over the given
 * ConnectivityManager. The instance is kept in a static field and returned on every later request.
 * TracerouteHop is the immutable per-hop record handed to hop listeners.
 */
package app.traceroute;

import android.net.ConnectivityManager;

import app.network2.ConnectivityNetworkChecker;
import app.ping.DefaultHostnameResolver;
import app.ping.DefaultPingOutputFormatter;
import app.ping.IcmpTracerouteRunner;
import app.ping.PingController;
import app.ping.ShellPingRunner;

import com.ixvoza.traceroute.udp.NativeUDPTracerouteAlgorithm;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public interface TracerouteLibrary {
    public static final TracerouteLibraryProvider DEFAULT = TracerouteLibraryProvider.INSTANCE;

    String getName();

    void runTraceroute(TracerouteParameters parameters, TracerouteAlgorithm algorithm, boolean ipV6, Function1<? super Boolean, Unit> callback);

    void startTraceroute(String address, TracerouteStatusListener tracerouteStatusListener, TracerouteHopListener tracerouteHopListener, TracerouteErrorListener tracerouteErrorListener);

    public static final class TracerouteLibraryProvider {
        private static TracerouteLibrary library;
        static final TracerouteLibraryProvider INSTANCE = new TracerouteLibraryProvider();

        private TracerouteLibraryProvider() {
        }

        /**
         * Only the first call builds the manager. Later calls return the cached instance and use
         * their connectivityManager solely for the null check, so a different manager passed later
         * is never used.
         */
        public final TracerouteLibrary getLibrary(ConnectivityManager connectivityManager) {
            Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
            TracerouteLibrary tracerouteLibrary = library;
            if (tracerouteLibrary == null) {
                // The map holds an entry for both TracerouteAlgorithm constants, so every
                // algorithm value has a runner.
                library = new TracerouteManager(MapsKt.mapOf(new Pair(TracerouteAlgorithm.RUNTIME_ICMP, new IcmpTracerouteRunner(new PingController(new DefaultPingOutputFormatter(), new ShellPingRunner(null, 1, null), new DefaultHostnameResolver()))), new Pair(TracerouteAlgorithm.NATIVE_UDP, new NativeUDPTracerouteAlgorithm())), new ConnectivityNetworkChecker(connectivityManager));
            }
            TracerouteLibrary tracerouteLibrary2 = library;
            if (tracerouteLibrary2 != null) {
                return tracerouteLibrary2;
            }
            Intrinsics.throwUninitializedPropertyAccessException("library");
            return null;
        }
    }

    public enum TracerouteAlgorithm {
        NATIVE_UDP,
        RUNTIME_ICMP
    }

    public interface TracerouteHopListener {
        void onHop(TracerouteHop data);
    }

    public interface TracerouteStatusListener {
        void onStatus(TracerouteState state);
    }

    /**
     * hostIP must be non-null, while hostUrl and additionalInfo are unchecked and may be null;
     * equals, hashCode and toString all handle those nulls.
     */
    public static final class TracerouteHop {
        private final String additionalInfo;
        private final int index;
        private final String hostIP;
        private final double responseTimeInMs;
        private final String hostUrl;

        public TracerouteHop(int index, double responseTimeInMs, String hostIP, String hostUrl, String additionalInfo) {
            Intrinsics.checkNotNullParameter(hostIP, "hostIP");
            this.index = index;
            this.responseTimeInMs = responseTimeInMs;
            this.hostIP = hostIP;
            this.hostUrl = hostUrl;
            this.additionalInfo = additionalInfo;
        }

        public final TracerouteHop copy(int index, double responseTimeInMs, String hostIP, String hostUrl, String additionalInfo) {
            Intrinsics.checkNotNullParameter(hostIP, "hostIP");
            return new TracerouteHop(index, responseTimeInMs, hostIP, hostUrl, additionalInfo);
        }

        /**
         * The defaulting form of copy: each bit of mask (1 index, 2 time, 4 address, 8 host name,
         * 16 extra info) keeps that field of hop instead of the argument.
         */
        public static TracerouteHop copy(TracerouteHop hop, int index, double responseTimeInMs, String hostIP, String hostUrl, String additionalInfo, int mask, Object marker) {
            // For example, mask 5 (1 plus 4) keeps hop's index and hostIP and takes the time, host
            // name and extra info from the arguments; marker is never read.
            return hop.copy((mask & 1) != 0 ? hop.index : index, (mask & 2) != 0 ? hop.responseTimeInMs : responseTimeInMs,
                    (mask & 4) != 0 ? hop.hostIP : hostIP, (mask & 8) != 0 ? hop.hostUrl : hostUrl, (mask & 16) != 0 ? hop.additionalInfo : additionalInfo);
        }

        public final int getIndex() {
            return this.index;
        }

        public final double getResponseTimeInMs() {
            return this.responseTimeInMs;
        }

        public final String getHostIp() {
            return this.hostIP;
        }

        public final String getHostUrl() {
            return this.hostUrl;
        }

        public final String getAdditionalInfo() {
            return this.additionalInfo;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof TracerouteHop)) {
                    return false;
                }
                TracerouteHop tracerouteHop = (TracerouteHop) obj;
                // Double.compare treats two NaN times as equal and 0.0 and -0.0 as different,
                // unlike ==.
                if (this.index != tracerouteHop.index || Double.compare(this.responseTimeInMs, tracerouteHop.responseTimeInMs) != 0 || !Intrinsics.areEqual(this.hostIP, tracerouteHop.hostIP) || !Intrinsics.areEqual(this.hostUrl, tracerouteHop.hostUrl) || !Intrinsics.areEqual(this.additionalInfo, tracerouteHop.additionalInfo)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // A null hostUrl or additionalInfo contributes 0, in line with equals, which treats
            // two nulls as equal.
            int hashCode = ((((Integer.hashCode(this.index) * 31) + Double.hashCode(this.responseTimeInMs)) * 31) + this.hostIP.hashCode()) * 31;
            String str = this.hostUrl;
            int i = 0;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.additionalInfo;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode2 + i;
        }

        public String toString() {
            // The label reads TracerouteData rather than TracerouteHop, so log searches must use
            // that name.
            return "TracerouteData(index=" + this.index + ", responseTimeInMs=" + this.responseTimeInMs + ", hostIP=" + this.hostIP + ", hostUrl=" + this.hostUrl + ", additionalInfo=" + this.additionalInfo + ')';
        }
    }

    public interface TracerouteErrorListener {
        /**
         * Unlike TracerouteRunner.ErrorCallback, this listener receives an Exception and a
         * separate extra string alongside the error type.
         */
        void onError(TracerouteErrorType errorType, Exception exception, String extra);
    }
}
