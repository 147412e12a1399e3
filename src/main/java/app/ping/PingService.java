/*
 * Contract for pinging a destination at a TTL to get a traceroute hop, or only its response time
 * in milliseconds.
 */
package app.ping;

import app.traceroute.TracerouteLibrary;

public interface PingService {
    TracerouteLibrary.TracerouteHop pingDestination(String destination, int ttl, boolean useTcp, int broadcastId);

    Double getResponseTime(String destIpAddress, boolean useTcp, int broadcastId);
}
