/*
 * Uplink server whose base URL is the custom uplink URL when enabled, otherwise the inherited
 * base. Its helpers append fixed upload script paths to that base, and getTestUrl cycles through
 * four of them by index.
 */
package speedtest.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import speedtest.SpeedTestConfig;

public final class UplinkServer extends ServerEntry {

    private final SpeedTestConfig configuration;
    private final String uplinkTestUrl;

    public UplinkServer() {
        this(new SpeedTestConfig(), new ServerEntry());
    }

    @Override
    public String getBaseUrl() {
        String baseUrl;
        if (configuration.isUlCustEnabled()) {
            String baseUrlValue = configuration.getUlCustUrl();
            baseUrl = baseUrlValue;
        } else {
            baseUrl = this.baseUrl;
        }
        return baseUrl;
    }

    public final String getTestUrl(int index) {
        // Index is taken modulo 4, so index 5 gives the _02 path. index must be non-negative,
        // since a negative remainder is not a valid array index.
        return getBaseUrl() + TEST_PATHS[index % TEST_PATHS.length];
    }

    public final String getUplinkTestUrl() {
        return this.uplinkTestUrl;
    }

    public UplinkServer(SpeedTestConfig stConfiguration, ServerEntry target) {
        super(target.getMccRange(), target.getNetworkName(), target.getServerCount(), target.getCountryCode());
        this.configuration = stConfiguration;
        // Set after configuration because getBaseUrl reads it. Computed once, before
        // refreshServers expands or replaces the base URL, so later URL or setting changes are not
        // reflected here.
        this.uplinkTestUrl = getBaseUrl() + "/testfolder/ds3jhgs7.php";
    }

    public static final class ConstructorToken {
        private ConstructorToken() {
        }

        public ConstructorToken(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ConstructorToken TOKEN = new ConstructorToken(null);
    private static final String[] TEST_PATHS = new String[]{"/testfolder/ds3jhgs7_01.php", "/testfolder/ds3jhgs7_02.php", "/testfolder/ds3jhgs7_03.php", "/testfolder/ds3jhgs7_04.php"};

}
