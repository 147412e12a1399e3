/*
 * Contract for running ping over IPv6 or IPv4 with a TTL, request count and delay, returning the
 * text output.
 */
package app.ping;

public interface PingRunner {
    String pingIpv6(String ipAddress, int TTL, int requestsCount, int sleepDelayMs);

    String pingIpv4(String destIpAddressStr, int ttl, int requestsCount, int sleepDelayMs);

}
