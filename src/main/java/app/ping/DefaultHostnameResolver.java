package app.ping;

import java.net.InetAddress;
import java.net.UnknownHostException;

import rp.m;

public final class DefaultHostnameResolver implements HostnameResolver {
    @Override
    public String resolveHostname(String ip) throws UnknownHostException {
        m.g(ip, "ip");
        InetAddress addr = InetAddress.getByName(ip);
        m.f(addr, "getByName(ip)");
        // If the reverse lookup fails, getHostName returns the address text instead of throwing.
        String hostName = addr.getHostName();
        m.f(hostName, "addr.hostName");
        return hostName;
    }
}
