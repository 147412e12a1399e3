/*
 * Picks the host used for DNS measurements and always reduces it to a bare host through
 * PingParser. A custom DNS setting wins when enabled. Otherwise, on a connected network, the first
 * routable resolver reported by the device is used, falling back to the configured DNS URL. The
 * resolver list and whether a provider host was used are kept for callers to read afterwards.
 */
package speedtest.config;

import app.device4.NetworkUtils;
import com.ixnebex.util.DnsAddressHelper;
import jalbelia.PingParser;
import kotlin.collections.CollectionsKt;
import speedtest.SpeedTestConfig;

import java.util.List;

public final class DnsServer extends ServerEntry {

    private final SpeedTestConfig configuration;
    private boolean fromProvider;
    /**
     * Starts empty and is replaced only when getBaseUrl reaches the connected-network branch.
     */
    private List serverList = CollectionsKt.emptyList();

    public DnsServer() {
        this(new SpeedTestConfig(), new ServerEntry());
    }

    @Override
    public String getBaseUrl() {
        String target;
        PingParser parser = PingParser.instance;
        if (configuration.isDnsCustEa()) {
            target = configuration.getDnsCust();
        } else if (NetworkUtils.isNetworkConnectedStrict()) {
            DnsAddressHelper dnsAddressHelper = DnsAddressHelper.INSTANCE;
            this.serverList = dnsAddressHelper.getDnsServers();
            String firstRoutableHost = dnsAddressHelper.firstRoutableHost(this.serverList);
            if (firstRoutableHost != null) {
                // Never reset to false, so once a provider host has been used this stays true for
                // later calls.
                this.fromProvider = true;
            }
            target = firstRoutableHost;
            if (target == null) {
                target = configuration.getDnsUrl();
            }
        } else {
            target = configuration.getDnsUrl();
        }
        return parser.extractHost(target);
    }

    public final List getServerList() {
        return this.serverList;
    }

    public final boolean isFromProvider() {
        return this.fromProvider;
    }

    public DnsServer(SpeedTestConfig stConfiguration, ServerEntry target) {
        super(target.getMccRange(), target.getNetworkName(), target.getServerCount(), target.getCountryCode());
        this.configuration = stConfiguration;
    }

}
