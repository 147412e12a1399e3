/*
 * OkHttp interceptor that adds the API version, a device user agent, the device id and the
 * standard User-Agent to each request. The three device values are fetched lazily and cached in
 * fields on this instance. Each one is looked up again on later requests only while its cached
 * value is still null or empty. A header is skipped only while its cached value is null.
 */
package app.network3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.config.ApiConfig;
import app.core.DeviceInfo;
import app.model.AccessModel;

public final class DeviceHeadersInterceptor implements Interceptor {

    /**
     * Caches of lookup results that live as long as this interceptor instance; null or empty means
     * the value has not been obtained yet.
     */
    private String userAgent;
    private String bwbUserAgent;
    private String installationId;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        if (ApiConfig.apiVersion != null && ApiConfig.apiVersion.length() != 0)
            builder.addHeader("ApiVersion", ApiConfig.apiVersion);

        // A null lookup leaves the field null, so the header is left off and the lookup is tried
        // again on the next request.
        if (bwbUserAgent == null || bwbUserAgent.length() == 0) {
            String headerUserAgent = DeviceInfo.getHttpAgent();
            if (headerUserAgent != null) {
                bwbUserAgent = headerUserAgent;
            }
        }
        if (bwbUserAgent != null) {
            builder.addHeader("X-Device-User-Agent", bwbUserAgent);
        }

        // An empty id from getUdid() is stored and sent as an empty X-Device-id header, and
        // because it is empty it is fetched again on the next request.
        if (installationId == null || installationId.length() == 0) {
            String headerInstallationId = AccessModel.getInstance().getUdid();
            if (headerInstallationId != null) {
                installationId = headerInstallationId;
            }
        }
        if (installationId != null) {
            builder.addHeader("X-Device-id", installationId);
        }

        if (userAgent == null || userAgent.length() == 0) {
            String headerDeviceUserAgent = DeviceInfo.getUserAgent();
            if (headerDeviceUserAgent != null) {
                userAgent = headerDeviceUserAgent;
            }
        }
        if (userAgent != null) {
            // addHeader keeps any User-Agent already on the request, so the request can carry two
            // values if an earlier layer set one.
            builder.addHeader("User-Agent", userAgent);
        }

        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

}
