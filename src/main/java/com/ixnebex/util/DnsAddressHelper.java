package com.ixnebex.util;

import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import platform.bridge.NetworkMonitor;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.monitor.Monitor;
import app.report.DeviceReport;

/**
 * util methods to convert/filter InetAddresses
 */

public final class DnsAddressHelper {
    public static final DnsAddressHelper INSTANCE = new DnsAddressHelper();
    private DnsAddressHelper() {
    }

    public static final void appendDnsIps(StringBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        appendDnsList(builder, INSTANCE.getDnsServers());
    }

    public static final void appendDnsList(StringBuilder builder, Collection dnsIPs) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(dnsIPs, "dnsIPs");
        if (dnsIPs.isEmpty()) {
            return;
        }
        StringBuilder cat = new StringBuilder(dnsIPs.size() * 16);
        Iterator mapper = dnsIPs.iterator();
        if (mapper.hasNext()) {
            cat.append(DeviceReport.escapeSpecialChars(((InetAddress) mapper.next()).getHostAddress()));
            while (mapper.hasNext()) {
                cat.append("#");
                cat.append(DeviceReport.escapeSpecialChars(((InetAddress) mapper.next()).getHostAddress()));
            }
        }
        builder.append("dnsIP{");
        builder.append(cat.toString());
        builder.append("}");
    }

    public static final void putAddresses(JsonBuilder message, List addresses, String rootKey) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intrinsics.checkNotNullParameter(rootKey, "rootKey");
        putAddressesDefault(message, addresses, rootKey, null, 8, null);
    }

    public static final void putAddressesWithKey(JsonBuilder message, List addresses, String rootKey,
                                                 final String elementKey) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Intrinsics.checkNotNullParameter(rootKey, "rootKey");
        Intrinsics.checkNotNullParameter(elementKey, "elementKey");
        class InetAddressMapper extends Lambda implements Function1 {
            InetAddressMapper() {
                super(1);
            }

            public final JsonBuilder toEntry(InetAddress it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return new JsonBuilder().putString(elementKey, DeviceReport.escapeSpecialChars(it.getHostAddress()));
            }

            @Override
            public Object invoke(Object obj) {
                return toEntry((InetAddress) obj);
            }
        }

        message.putMappedFunction(rootKey, addresses, new InetAddressMapper());
    }

    public static void putAddressesDefault(JsonBuilder message, List addresses, String rootKey, String elementKey,
                                    int mask, Object unused) {
        putAddressesWithKey(message, addresses, rootKey, (mask & 8) != 0 ? "e" : elementKey);
    }

    private static final String hostOrAddress(InetAddress address) {
        try {
            return address.getHostName();
        } catch (Exception ignored) {
            return address.getHostAddress();
        }
    }

    private final List readActiveDnsServers() {
        List result = null;
        try {
            NetworkMonitor cm = ServiceRegistry.Companion.getNetworkMonitor();
            NetworkInfo info;
            Network[] navigate = cm.getAllNetworks();
            if (navigate == null) {
                return CollectionsKt.emptyList();
            }
            for (Network link : navigate) {
                info = cm.getNetworkInfo(link);
                if (info == null || !info.isConnected()) {
                    continue;
                }
                LinkProperties linkProperties = cm.getLinkProperties(link);
                if (linkProperties == null) {
                    continue;
                }
                List dnsServers = linkProperties.getDnsServers();
                Intrinsics.checkNotNullExpressionValue(dnsServers, "linkProperties.dnsServers");
                result = dnsServers;
                break;
            }
        } catch (Exception error) {
            Monitor.logError(error);
        }

        return result != null ? result : CollectionsKt.emptyList();
    }

    public final String firstRoutableHost(List addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Iterator elementIterator = addresses.iterator();
        while (elementIterator.hasNext()) {
            InetAddress item = (InetAddress) elementIterator.next();
            if (isLocalAddress(item)) {
                continue;
            }
            String mapper = item.toString();
            Intrinsics.checkNotNullExpressionValue(mapper, "address.toString()");
            return !StringsKt.startsWith(mapper, '/', false) ? hostOrAddress(item) : item.getHostAddress();
        }
        return null;
    }

    public final List getDnsServers() {
        if (ServiceRegistry.Companion.isAtLeast(21)) {
            return readActiveDnsServers();
        }
        return CollectionsKt.emptyList();
    }

    public final boolean isLocalIpv4(Inet4Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        if (address.isLinkLocalAddress() || address.isSiteLocalAddress()) {
            return true;
        }
        boolean result = address.isAnyLocalAddress();
        return result;
    }

    public final boolean isLocalIpv6(Inet6Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        return address.isLinkLocalAddress() || address.isSiteLocalAddress() || address.isAnyLocalAddress()
                || isUniqueLocalIpv6(address);
    }

    public final boolean isLocalAddress(InetAddress address) {
        Intrinsics.checkNotNullParameter(address, "address");
        return address instanceof Inet6Address ? isLocalIpv6((Inet6Address) address) : (address instanceof Inet4Address ? isLocalIpv4((Inet4Address) address) : false);
    }

    // unique local addresses (fc00::/7)
    public final boolean isUniqueLocalIpv6(Inet6Address address) {
        Intrinsics.checkNotNullParameter(address, "<this>");
        int firstByte = address.getAddress()[0] & 0xFF;
        return 252 <= firstByte 
                && firstByte < 254;
    }

}
