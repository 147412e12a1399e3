/*
 * Gathers diagnostics for one HTTP fetch and renders them as one JSON object through toJson. It
 * records an address string that PingParser derives from the URL, the device's DNS server
 * addresses, and the allowed response headers. Either collect method fills the same state. Calling
 * them again replaces the address, merges headers into the shared map, and appends DNS entries
 * again.
 */
package jalbelia;

import app.json.ElementMapper;
import app.json.JsonBuilder;
import app.monitor.Monitor;
import com.ixnebex.util.DnsAddressHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper to collect HTTP header values.
 */
public final class HttpHeaderCollector {

    public static final Companion companion = new Companion(null);
    /**
     * Names accepted in any letter case; any name starting with "X-NP-" is accepted as well.
     */
    private static final List allowedHeaders = CollectionsKt.listOf("X-NP-ST-Peer", "X-CDN-Pop", "X-CDN-Pop-IP", "X-CF1", "x-amz-cf-pop", "x-cache", "Server", "Via", "content-length");

    /**
     * Maps a header name to one value. A later put for the same name replaces the earlier value,
     * and empty values are never stored.
     */
    private final Map headers = new HashMap();
    private final List dnsIps = new ArrayList();
    private String rmIp;

    /**
     * Collects information from an HTTP connection.
     */
    public final void collectFromConnection(URL url, URLConnection urlConnection) {
        Intrinsics.checkNotNullParameter(url, "url");
        // A null connection returns before any state changes, including the address and the DNS
        // list.
        if (urlConnection == null) {
            return;
        }
        resolveRmIp(url);
        // A failure while reading the header fields is logged and collection continues, so the DNS
        // addresses are still gathered.
        try {
            Map<String, List<String>> headerFields = urlConnection.getHeaderFields();
            Intrinsics.checkNotNullExpressionValue(headerFields, "urlConnection.headerFields");
            copyHeadersFrom(headerFields);
        } catch (Exception e) {
            Monitor.logError(e);
        }
        collectDnsHostNames();
    }

    /**
     * Collects information from precomputed HTTP headers.
     */
    public final void collectFromHeaders(URL url, HttpHeaders httpHeaders) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(httpHeaders, "stHttpHeaders");
        resolveRmIp(url);
        copyAllowedHeaders(httpHeaders.getValues());
        collectDnsHostNames();
    }

    /** Normalizes uncommon header key casings. */
    public final String normalizeHeaderKey(String headerKey) {
        Intrinsics.checkNotNullParameter(headerKey, "headerKey");
        // Any casing of this one header becomes the lowercase form in the output; all other names
        // keep the casing they arrived with.
        if (kotlin.text.StringsKt.equals(headerKey, "x-amz-cf-pop", true)) {
            return "x-amz-cf-pop";
        }
        return headerKey;
    }

    public final JsonBuilder toJson() {
        JsonBuilder headerBuilder = new JsonBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            headerBuilder.putString(normalizeHeaderKey((String) entry.getKey()), (String) entry.getValue());
        }
        // dnsIps is written as an array of objects that each hold one "ip" entry, built by
        // IpAddressEncoder.
        return new JsonBuilder().putString("rmIp", this.rmIp).putMapped("dnsIps", this.dnsIps, new IpAddressEncoder()).putObject("hfields", headerBuilder);
    }

    private void resolveRmIp(URL url) {
        this.rmIp = PingParser.resolveHostAddress(url);
    }

    private void copyHeadersFrom(Map headerFields) {
        // URLConnection header maps can contain a null key for the status line, so null keys are
        // skipped.
        for (Object obj : headerFields.keySet()) {
            String key = (String) obj;
            if (key != null && isAllowedHeader(key)) {
                putIfNotEmpty(key, lastHeaderValue(headerFields, key));
            }
        }
    }

    private void copyAllowedHeaders(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (isAllowedHeader(key)) {
                putIfNotEmpty(key, value);
            }
        }
    }

    private void collectDnsHostNames() {
        // Appends every reported address on each call without clearing the earlier ones.
        for (InetAddress address : (List<InetAddress>) DnsAddressHelper.INSTANCE.getDnsServers()) {
            // getHostAddress returns the literal IP address without a reverse lookup.
            String hostName = address.getHostAddress();
            Intrinsics.checkNotNullExpressionValue(hostName, "address.hostAddress");
            this.dnsIps.add(hostName);
        }
    }

    /**
     * When a header repeats, the last value wins, so ["a","b"] yields "b". A missing key or a null
     * last value yields "", which putIfNotEmpty then drops.
     */
    private String lastHeaderValue(Map headerFields, String key) {
        String value = "";
        List list = (List) headerFields.get(key);
        if (list != null) {
            value = (String) list.get(list.size() - 1);
            if (value == null) {
                value = "";
            }
        }
        return value;
    }

    private void putIfNotEmpty(String key, String value) {
        if (value != null && value.length() != 0) {
            this.headers.put(key, value);
        }
    }

    public final boolean containsIgnoreCase(Collection collection, String item) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(item, "item");
        if (collection.isEmpty()) {
            return false;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (kotlin.text.StringsKt.equals((String) it.next(), item, true)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isAllowedHeader(String header) {
        // A null name is rejected first. Otherwise "server" passes through the list check and
        // "x-np-foo" passes through the prefix check, both ignoring case.
        return header != null && (containsIgnoreCase(allowedHeaders, header) | kotlin.text.StringsKt.startsWith(header, "X-NP-", true));
    }

    public static final class IpAddressEncoder implements ElementMapper {
        IpAddressEncoder() {
        }

        public JsonBuilder encodeIp(String address) {
            Intrinsics.checkNotNullParameter(address, "address");
            return new JsonBuilder().putString("ip", address);
        }

        @Override
        public JsonBuilder map(Object obj) {
            return encodeIp((String) obj);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
