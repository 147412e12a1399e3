// Stand-in for the R8-renamed HTTP inspection interceptor that ApiClient adds (built with a
// Context): a debugging tool that no registry here serves. It inspects nothing and hands each
// request on unchanged.
package a5;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class a_2 implements Interceptor {

    public a_2(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
