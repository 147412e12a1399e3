/*
 * Supplies the HTTP ping base URL: the custom ping URL when that option is enabled, otherwise the
 * entry's own base URL taken from the selected server entry.
 */
package speedtest.config;

import speedtest.SpeedTestConfig;

public final class HttpPingServer extends ServerEntry {

    private final SpeedTestConfig configuration;

    public HttpPingServer() {
        this(new SpeedTestConfig(), new ServerEntry());
    }

    @Override
    public String getBaseUrl() {
        String baseUrl;
        // Checked on every call, so toggling the option takes effect without rebuilding the
        // server.
        if (configuration.isPingHttpCustEnabled()) {
            String baseUrlValue = configuration.getPingHttpUrl();
            baseUrl = baseUrlValue;
        } else {
            baseUrl = this.baseUrl;
        }
        return baseUrl;
    }

    public HttpPingServer(SpeedTestConfig stConfiguration, ServerEntry target) {
        super(target.getMccRange(), target.getNetworkName(), target.getServerCount(), target.getCountryCode());
        this.configuration = stConfiguration;
    }

}
