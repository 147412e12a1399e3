/*
 * OkHttp interceptor that replaces the request's User-Agent with ApiClient.getSecondaryEndpoint()
 * and adds ApiClient.getPrimaryEndpoint() as X-Device-User-Agent.
 */
package app.network3;

import it.vodafone.myVodafoneBusiness.data.api.ApiClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // removeHeader runs first so that exactly one User-Agent remains; X-Device-User-Agent is
        // appended, so any earlier value is kept.
        Request newRequest = chain.request().newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", ApiClient.getSecondaryEndpoint())
                .addHeader("X-Device-User-Agent", ApiClient.getPrimaryEndpoint())
                .build();
        return chain.proceed(newRequest);
    }

}
