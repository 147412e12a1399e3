/*
 * Runs a single ping with a chosen TTL and turns its text output into a traceroute hop record.
 * pingDestination picks the IPv6 or IPv4 runner and hands the output to the formatter for the
 * source and time. It then resolves the source through the resolver and stamps the requested TTL
 * on the hop. getResponseTime reuses it with TTL 255 and keeps only the time. The three
 * collaborators are injected once and used for every call.
 */
package app.ping;

import android.util.Log;

import app.traceroute.TracerouteLibrary;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class PingController implements PingService {
    private final PingOutputFormatter formatter;
    private final PingRunner runner;
    private final HostnameResolver resolver;

    public PingController(PingOutputFormatter pingOutputFormatter, PingRunner runtimeUtils, HostnameResolver hostnameUtils) {
        Intrinsics.checkNotNullParameter(pingOutputFormatter, "pingOutputFormatter");
        Intrinsics.checkNotNullParameter(runtimeUtils, "runtimeUtils");
        Intrinsics.checkNotNullParameter(hostnameUtils, "hostnameUtils");
        this.formatter = pingOutputFormatter;
        this.runner = runtimeUtils;
        this.resolver = hostnameUtils;
    }


    private final TracerouteLibrary.TracerouteHop parseResult(String pingOutput, boolean isIpv6) throws UnknownHostException {
        String extractSource = formatter.extractSource(pingOutput, isIpv6);
        String value = extractSource;
        // A null source becomes "", so the checks below need only test its length.
        if (extractSource == null) {
            value = "";
        }
        // An empty source is treated as no reply.
        double timeMs = (((String) (value)).length() == 0) ? -1.0 : formatter.parseTimeMs(pingOutput);
        // The reverse lookup runs only for a non-empty source; its UnknownHostException propagates
        // to the catch in pingDestination.
        String host = (((String) value).length() == 0) ? "unreachable" : resolver.resolveHostname((String) value);
        // The hop number is -1 here, and pingDestination replaces it with the requested TTL.
        return new TracerouteLibrary.TracerouteHop(-1, timeMs, value, host, null);
    }

    @Override
    public Double getResponseTime(String destIpAddress, boolean useTcp, int broadcastId) {
        Intrinsics.checkNotNullParameter(destIpAddress, "destination");
        Log.d("PingController", ">>> getResponseTime: 2nd ping");
        // TTL 255 is the largest IP TTL, so the probe is not cut off at an intermediate router. A
        // null hop yields a null time.
        TracerouteLibrary.TracerouteHop hopStat = this.pingDestination(destIpAddress, 255, useTcp, broadcastId);
        Double d = hopStat != null ? (hopStat.getResponseTimeInMs()) : null;
        return d;
    }

    @Override
    public TracerouteLibrary.TracerouteHop pingDestination(String destIpAddress, int hop, boolean useTcp, int broadcastIdentifier) {
        Intrinsics.checkNotNullParameter(destIpAddress, "destination");
        if (destIpAddress.length() == 0 || kotlin.text.StringsKt.isBlank(destIpAddress)) {
            // A blank destination returns an empty hop with time 0.0 without running any command.
            return new TracerouteLibrary.TracerouteHop(-1, 0.0, "", null, null);
        }

        // useTcp selects the IPv6 runner and is also passed on as isIpv6 to the parser. hop
        // becomes the TTL, one request is sent, and broadcastIdentifier is passed as the runner's
        // sleepDelayMs.
        String pingCommandOutput = useTcp ? runner.pingIpv6(destIpAddress, hop, 1, broadcastIdentifier) : runner.pingIpv4(destIpAddress, hop, 1, broadcastIdentifier);
        if (pingCommandOutput == null) {
            // Null output makes the whole result null; ShellPingRunner returns null when its ping
            // binary is absent.
            return null;
        }
        TracerouteLibrary.TracerouteHop result;
        try {
            Log.d("PingController", ">>> PING OUTPUT: " + pingCommandOutput);
            // The parsed hop is copied with the requested TTL as its hop number. Empty output
            // gives an empty hop with time 0.0, unlike the -1.0 used for failures below.
            result = pingCommandOutput.length() > 0 ? TracerouteLibrary.TracerouteHop.copy(this.parseResult(pingCommandOutput, useTcp), hop, 0.0, null, null, null, 30, null) : new TracerouteLibrary.TracerouteHop(-1, 0.0, "", null, null);
        } catch (Exception e) {
            // Any parse or lookup failure gives an empty hop with time -1.0, like no reply.
            result = new TracerouteLibrary.TracerouteHop(-1, -1.0, "", null, null);
        }
        return result;
    }
}
