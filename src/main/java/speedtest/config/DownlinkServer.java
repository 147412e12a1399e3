/*
 * Builds the download test URL from a base plus a file path picked from the current connection.
 * The base is the custom downlink URL when enabled, otherwise the inherited base. Wi-Fi gets its
 * own file, and cellular picks between a 2G/3G file and a 4G/5G file.
 */
package speedtest.config;

import app.device4.NetworkUtils;
import network.NetworkTypes;
import speedtest.SpeedTestConfig;

public final class DownlinkServer extends ServerEntry {

    private final SpeedTestConfig configuration;

    public DownlinkServer() {
        this(new SpeedTestConfig(), new ServerEntry());
    }

    @Override
    public String getBaseUrl() {
        String baseUrl;
        if (configuration.isDlCustEnabled()) {
            String baseUrlValue = configuration.getDlCustUrl();
            baseUrl = baseUrlValue;
        } else {
            baseUrl = this.baseUrl;
        }
        return baseUrl;
    }

    public final String getFullUrl() {
        // Both parts are read at call time, so the result follows connection changes between
        // calls.
        return getBaseUrl() + getDownloadPath();
    }

    public final String getDownloadPath() {
        String filePath;
        if (NetworkUtils.isWifiConnected()) {
            filePath = configuration.getDlFileWifi();
        } else {
            NetworkTypes.ConnectionClass cclass = NetworkUtils.getNetworkTechnology().getConnectionClass();
            // An unknown connection class gets the 4G/5G file, the same as any class other than 2G
            // or 3G.
            if (cclass == null) {
                filePath = configuration.getDlFileCell4g5g();
            } else {
                switch (cclass) {
                    case CLASS_2G:
                    case CLASS_3G:
                        filePath = configuration.getDlFileCell2g3g();
                        break;
                    default:
                        filePath = configuration.getDlFileCell4g5g();
                        break;
                }
            }
        }
        return filePath;
    }

    public DownlinkServer(SpeedTestConfig stConfiguration, ServerEntry target) {
        super(target.getMccRange(), target.getNetworkName(), target.getServerCount(), target.getCountryCode());
        this.configuration = stConfiguration;
    }

}
