package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.util.property.Property;

/**
 * The SDK's settings: the app key and the push server's base URL (null: no server, the SDK keeps
 * its work on the device).
 */
public class MceSdkConfiguration {

    @Property
    private String appKey;

    @Property
    private String baseUrl;

    public MceSdkConfiguration() {
    }

    public MceSdkConfiguration(String appKey, String baseUrl) {
        this.appKey = appKey;
        this.baseUrl = baseUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
