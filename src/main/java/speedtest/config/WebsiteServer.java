/*
 * Supplies the website test URL. That is the custom website URL when enabled, otherwise the
 * inherited base followed by the first configured page name between slashes, or an empty string
 * when there is no base.
 */
package speedtest.config;

import speedtest.SpeedTestConfig;

public final class WebsiteServer extends ServerEntry {

    private final SpeedTestConfig configuration;

    public WebsiteServer() {
        this(new SpeedTestConfig(), new ServerEntry());
    }

    @Override
    public String getBaseUrl() {
        String baseUrl;
        if (configuration.isWebCustEa()) {
            String baseUrlValue = configuration.getWebCust();
            baseUrl = baseUrlValue;
        } else {
            CharSequence urlCheck = this.baseUrl;
            if (urlCheck.length() > 0) {
                baseUrl = this.baseUrl + "/" + configuration.getWebpages()[0] + "/";
            } else {
                baseUrl = "";
            }
        }
        return baseUrl;
    }

    public WebsiteServer(SpeedTestConfig stConfiguration, ServerEntry target) {
        super(target.getMccRange(), target.getNetworkName(), target.getServerCount(), target.getCountryCode());
        this.configuration = stConfiguration;
    }

}
