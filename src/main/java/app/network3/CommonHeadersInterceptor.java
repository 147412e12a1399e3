/*
 * OkHttp interceptor that adds a shared set of headers to every outgoing request before passing it
 * down the chain. It always sets a JSON content type, the current connection type and a fixed
 * client id. It adds the API version only when one is configured, and the device id only once the
 * access store is ready.
 */
package app.network3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.config.ApiConfig;
import app.core.DeviceInfo;
import app.model.AccessModel;

public final class CommonHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so any header of the same name already on the
        // request is kept alongside the new one.
        builder.addHeader("Content-Type", "application/json");
        String networkType = DeviceInfo.getConnectionType();
        builder.addHeader("X-Network-Info", networkType);
        builder.addHeader("clientId", "6002");
        if (ApiConfig.apiVersion != null && ApiConfig.apiVersion.length() != 0) {
            builder.addHeader("ApiVersion", ApiConfig.apiVersion);
        }

        // The device id is read only after isStoreReady() is true; until then, requests go out
        // without X-Device-id.
        if (AccessModel.getInstance().isStoreReady()) {
            String installationId = AccessModel.getInstance().getUdid();
            builder.addHeader("X-Device-id", installationId);
        }
        Request request = builder.build();
        return chain.proceed(request);
    }
}
