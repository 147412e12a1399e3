/*
 * Contract for reading the reply source and the round-trip time out of ping output text.
 */
package app.ping;

public interface PingOutputFormatter {
    String extractSource(String pingOutput, boolean isIpv6);
    double parseTimeMs(String pingOutput);
}
