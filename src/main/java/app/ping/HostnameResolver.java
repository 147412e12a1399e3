/*
 * Abstracts the reverse lookup of an IP string into a host name, which may throw
 * UnknownHostException.
 */
package app.ping;

import java.net.UnknownHostException;

public interface HostnameResolver {
    String resolveHostname(String ip) throws UnknownHostException;
}
