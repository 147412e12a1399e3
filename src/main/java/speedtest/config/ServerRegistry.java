/*
 * Keeps one map of server entries per test kind, keyed by encoded MCC range, and selects one entry
 * of each kind for the device's current MCC. The constructor seeds every map from the
 * configuration's URL list. loadFromBundle replaces them from bundle string arrays, where a
 * per-kind entry whose URL is "copy" inherits the default entry with the same range.
 * refreshServers must run afterwards to rebuild the typed server objects the getters return; until
 * then those are placeholders with empty URLs. serialize reports whichever objects are currently
 * selected.
 */
package speedtest.config;

import android.os.Bundle;

import app.device4.NetworkUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import speedtest.SpeedTestConfig;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ServerRegistry implements JsonSerializable {

    /**
     * Insertion order matters: it decides which of several overlapping ranges findServerInRange
     * returns.
     */
    LinkedHashMap defaultServers = new LinkedHashMap();
    /**
     * An empty entry whose range matches no MCC until refreshServers replaces it.
     */
    private ServerEntry primaryServer = new ServerEntry();
    LinkedHashMap downlinkServers = new LinkedHashMap();
    private DownlinkServer downlinkServer = new DownlinkServer();
    LinkedHashMap uplinkServers = new LinkedHashMap();
    private UplinkServer uplinkServer = new UplinkServer();
    LinkedHashMap pingServers = new LinkedHashMap();
    private IcmpPingServer icmpPingServer = new IcmpPingServer();
    private HttpPingServer httpPingServer = new HttpPingServer();
    LinkedHashMap websiteServers = new LinkedHashMap();
    private WebsiteServer websiteServer = new WebsiteServer();
    LinkedHashMap dnsServers = new LinkedHashMap();
    private DnsServer dnsServer = new DnsServer();
    /**
     * Passed to every typed server, so their getBaseUrl overrides read the current custom
     * settings.
     */
    final SpeedTestConfig configuration;

    public ServerRegistry(SpeedTestConfig configuration) {
        this.configuration = configuration;
        initServers();
    }

    private int resolveMcc() {
        try {
            int mcc = NetworkUtils.getCurrentNetworkInfo().getMcc();
            // The network MCC is dropped for the SIM MCC when it is 0 or negative. A negative
            // result or any exception yields 0, which is then looked up like any other MCC.
            if (mcc <= 0) {
                mcc = NetworkUtils.getCurrentSimInfo().getMcc();
            }
            if (mcc > -1) {
                return mcc;
            }
            return 0;
        } catch (Exception e) {
            Monitor.logError(e);
            return 0;
        }
    }

    private static LinkedHashMap loadServers(Bundle bundle, String key, Map defaultServerMap) {
        // Plain variant: copy references are resolved without appending the ping test file.
        return loadServersFromBundle(bundle, key, defaultServerMap, false);
    }

    private static LinkedHashMap loadServersFromBundle(Bundle bundle, String key, Map fallback, boolean appendTestFile) {
        // For a missing key Bundle.getStringArray returns null, which parseServers turns into an
        // empty map.
        LinkedHashMap servers = ServerParser.parseServers(bundle.getStringArray(key));
        resolveCopyReferences(servers, fallback, appendTestFile);
        return servers;
    }

    private ServerEntry findServerInRange(int mcc, LinkedHashMap servers) {
        // The first match in insertion order wins, and overlapping ranges are not detected.
        for (ServerEntry entry : (Collection<ServerEntry>) servers.values()) {
            if (entry != null && entry.inRange(mcc)) {
                return entry;
            }
        }
        return null;
    }

    private ServerEntry findServerOrDefault(int mcc, LinkedHashMap servers, ServerEntry fallback) {
        ServerEntry entry = findServerInRange(mcc, servers);
        // Order of preference: a range match in this map, then this map's key-0 entry, then the
        // supplied fallback.
        return entry == null ? getFallbackServer(servers, fallback) : entry;
    }

    private static ServerEntry getFallbackServer(Map map, ServerEntry fallback) {
        // Key 0 is the encoded range 0..0, used here as the map's own default entry.
        ServerEntry entry = (ServerEntry) map.get(0);
        if (entry != null) {
            return entry;
        }
        return fallback;
    }

    private static void resolveCopyReferences(Map map, Map source, boolean requiresTestFile) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Entries are changed in place inside the freshly parsed per-kind map.
            resolveCopyReference((ServerEntry) entry.getValue(), source, requiresTestFile);
        }
    }

    /**
     * Copies the primary entry's resolved URL to each typed server that equals it, meaning one
     * built from an entry with the same range, name, count and country code. Those tests then
     * share one randomly numbered server instead of each drawing its own.
     */
    private void applyResolvedServer(ServerEntry entry) {
        // primaryServer is an object held in defaultServers, so this expansion persists there; a
        // second refresh finds the placeholder already replaced.
        resolveBaseUrl(entry, "");
        // Nothing is passed on when the primary has no URL, for example when it is the empty
        // fallback entry.
        if (!entry.hasBaseUrl()) {
            return;
        }
        if (downlinkServer.equals(entry)) {
            downlinkServer.setBaseUrl(entry.getBaseUrl());
        }
        if (uplinkServer.equals(entry)) {
            uplinkServer.setBaseUrl(entry.getBaseUrl());
        }
        if (icmpPingServer.equals(entry)) {
            icmpPingServer.setBaseUrl(entry.getBaseUrl());
        }
        if (httpPingServer.equals(entry)) {
            httpPingServer.setBaseUrl(entry.getBaseUrl());
        }
        if (websiteServer.equals(entry)) {
            websiteServer.setBaseUrl(entry.getBaseUrl());
        }
        if (dnsServer.equals(entry)) {
            dnsServer.setBaseUrl(entry.getBaseUrl());
        }
    }

    private void resolveBaseUrl(ServerEntry entry, String fallbackUrl) {
        // hasBaseUrl checks the stored field, not the overridden getBaseUrl. An empty URL is
        // replaced by the given value, trimmed: the matching custom setting in refreshServers, or
        // "" from applyResolvedServer.
        if (entry.hasBaseUrl()) {
            entry.applyServerIndex();
        } else {
            entry.setBaseUrl(fallbackUrl);
        }
    }

    // An entry whose URL is "copy" takes its settings from the default entry with the same MCC range
    private static void resolveCopyReference(ServerEntry entry, Map source, boolean requiresTestFile) {
        // Looked up by the entry's own range key among the defaults. No match, or any URL other
        // than exactly "copy", leaves the entry untouched.
        ServerEntry reference = (ServerEntry) source.get(entry.getMccRange());
        if (reference == null || !entry.getBaseUrl().equals("copy")) {
            return;
        }
        entry.setBaseUrl(reference.getBaseUrl());
        entry.setNetworkName(reference.getNetworkName());
        entry.setServerCount(reference.getServerCount());
        // Only loadPingServers asks for this, so both ping kinds get the small-file path on copied
        // entries.
        if (requiresTestFile) {
            appendTestFilePath(entry);
        }
    }

    private static LinkedHashMap loadPingServers(Bundle bundle, String key, Map fallback) {
        return loadServersFromBundle(bundle, key, fallback, true);
    }

    private static void appendTestFilePath(ServerEntry entry) {
        String pingEndpoint = "/testfolder/smallfile.gif";
        String url = entry.getBaseUrl();
        // Skipped when the path is already present, so it is never doubled. The name is updated
        // too, so equals compares by the new URL.
        if (!url.contains("/testfolder/smallfile.gif")) {
            String pingUrl = url + pingEndpoint;
            entry.setBaseUrl(pingUrl);
            entry.setNetworkName(pingUrl);
        }
    }

    private void initServers() {
        defaultServers = ServerParser.parseServers(configuration.getUrls());
        // Every per-kind map shares the default map's entry objects here, so changing an entry
        // through one map shows in all of them.
        downlinkServers.putAll(defaultServers);
        uplinkServers.putAll(defaultServers);
        pingServers.putAll(defaultServers);
        websiteServers.putAll(defaultServers);
        dnsServers.putAll(defaultServers);
    }

    @Override
    public void serialize(JsonBuilder builder) {
        builder
            .putSerializable("downlink", this.downlinkServer)
            .putSerializable("uplink", this.uplinkServer)
            .putSerializable("icmpPing", this.icmpPingServer)
            .putSerializable("httpPing", this.httpPingServer)
            .putSerializable("dns", this.dnsServer)
            .putSerializable("website", this.websiteServer);
    }

    public void loadFromBundle(Bundle bundle) {
        // Defaults are parsed first because every per-kind load resolves "copy" entries against
        // them. The maps are replaced, not merged, and the selected servers stay as they are until
        // refreshServers runs again.
        defaultServers = ServerParser.parseServers(bundle.getStringArray("speedtest_server_url"));
        downlinkServers = loadServers(bundle, "speedtest_server_url_downlink", defaultServers);
        uplinkServers = loadServers(bundle, "speedtest_server_url_uplink", defaultServers);
        pingServers = loadPingServers(bundle, "speedtest_server_url_ping", defaultServers);
        websiteServers = loadServers(bundle, "speedtest_server_url_website", defaultServers);
        dnsServers = loadServers(bundle, "speedtest_server_url_dns", defaultServers);
    }

    public DnsServer getDnsServer() {
        return dnsServer;
    }

    public ServerEntry getPrimaryServer() {
        return primaryServer;
    }

    public DownlinkServer getDownlinkServer() {
        return downlinkServer;
    }

    public HttpPingServer getHttpPingServer() {
        return httpPingServer;
    }

    public IcmpPingServer getIcmpPingServer() {
        return icmpPingServer;
    }

    public UplinkServer getUplinkServer() {
        return uplinkServer;
    }

    public WebsiteServer getWebsiteServer() {
        return websiteServer;
    }

    public void refreshServers() {
        try {
            int mcc = resolveMcc();
            // Chosen first because it is the fallback for every kind. A fresh empty entry is used
            // when the defaults have neither a range match nor a key-0 entry.
            primaryServer = findServerOrDefault(mcc, defaultServers, new ServerEntry());
            // Each typed server takes its URL from the chosen entry's networkName, not its
            // baseUrl, so it starts unexpanded and draws its own index in resolveBaseUrl.
            downlinkServer = new DownlinkServer(configuration, findServerOrDefault(mcc, downlinkServers, primaryServer));
            resolveBaseUrl(downlinkServer, configuration.getDlCustUrl());
            uplinkServer = new UplinkServer(configuration, findServerOrDefault(mcc, uplinkServers, primaryServer));
            resolveBaseUrl(uplinkServer, configuration.getUlCustUrl());
            icmpPingServer = new IcmpPingServer(configuration, findServerOrDefault(mcc, pingServers, primaryServer));
            resolveBaseUrl(icmpPingServer, configuration.getPingIcmpUrl());
            // ICMP and HTTP ping select the same entry from pingServers, but each expands its own
            // random index.
            httpPingServer = new HttpPingServer(configuration, findServerOrDefault(mcc, pingServers, primaryServer));
            resolveBaseUrl(httpPingServer, configuration.getPingHttpUrl());
            websiteServer = new WebsiteServer(configuration, findServerOrDefault(mcc, websiteServers, primaryServer));
            resolveBaseUrl(websiteServer, configuration.getWebCust());
            dnsServer = new DnsServer(configuration, findServerOrDefault(mcc, dnsServers, primaryServer));
            resolveBaseUrl(dnsServer, configuration.getDnsCust());
            // Runs last, once every typed server exists, because it overwrites their URLs.
            applyResolvedServer(primaryServer);
        } catch (Exception e) {
            // An exception stops the sequence: servers assigned before it keep their new values
            // and the rest keep their old ones.
            Monitor.logError(e);
        }
    }

}
