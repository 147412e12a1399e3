/*
 * OkHttp interceptor that rebuilds a request's headers from its own header list, skipping Host,
 * and then proceeds with the result.
 */
package app.network3;

import kotlin.Pair;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CopyHeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder newRequestBuilder = original.newBuilder();
        Headers headers = original.headers();

        // header() replaces every earlier value of that name, so a repeated header ends up with
        // only its last value; for example, Accept: a then Accept: b leaves just Accept: b.
        for (Pair pair : headers) {
            String name = (String) pair.getFirst();
            String value = (String) pair.getSecond();
            // The match is case-insensitive, so Host in any casing keeps the value or values it
            // had on the original request.
            if (!kotlin.text.StringsKt.equals(name, "Host", true)) {
                newRequestBuilder.header(name, value);
            }
        }
        return chain.proceed(newRequestBuilder.build());
    }

}
