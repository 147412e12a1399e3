/*
 * Supplies the ICMP ping target: the custom ICMP URL when enabled, otherwise the entry's base URL,
 * either one passed through PingParser.extractHost.
 */
package speedtest.config;

import jalbelia.PingParser;
import speedtest.SpeedTestConfig;

public final class IcmpPingServer extends ServerEntry {

    private final SpeedTestConfig configuration;

    public IcmpPingServer() {
        this(new SpeedTestConfig(), new ServerEntry());
    }

    @Override
    public String getBaseUrl() {
        String target;
        PingParser parser = PingParser.instance;
        if (configuration.isPingIcmpCustEnabled()) {
            target = configuration.getPingIcmpUrl();
        } else {
            target = baseUrl;
        }
        // Unlike the HTTP variants, which return the URL as stored, this always returns
        // PingParser's extracted host.
        return parser.extractHost(target);
    }

    public IcmpPingServer(SpeedTestConfig stConfiguration, ServerEntry target) {
        super(target.getMccRange(), target.getNetworkName(), target.getServerCount(), target.getCountryCode());
        this.configuration = stConfiguration;
    }

}
