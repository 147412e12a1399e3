/*
 * Turns an IP address string into a host name using the platform resolver.
 */
package app.ping;

import java.net.InetAddress;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultHostnameResolver implements HostnameResolver {
    @Override
    public String resolveHostname(String ip) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(ip, "ip");
        // getByName parses a literal address without a lookup, or throws UnknownHostException;
        // getHostName then tries a reverse lookup and falls back to the address text.
        InetAddress addr = InetAddress.getByName(ip);
        Intrinsics.checkNotNullExpressionValue(addr, "getByName(ip)");
        String hostName = addr.getHostName();
        Intrinsics.checkNotNullExpressionValue(hostName, "addr.hostName");
        return hostName;
    }
}
