package app.network3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.credentials.SslTrustHelper;
import app.util.pool.Credentials;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** What every API client rests on: the trust store it is built with, and the copied headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientTransportTest {

    @Test
    public void clientBuiltFromTheTrustStoreSendsTheLastValueOfARepeatedHeader() throws Exception {
        Credentials credentials = SslTrustHelper.createSslSocketFactory(RuntimeEnvironment.getApplication());
        assertNotNull("the raw trust store loads", credentials);
        X509TrustManager trust = (X509TrustManager) credentials.trustManager;
        assertEquals(1, trust.getAcceptedIssuers().length);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory((SSLSocketFactory) credentials.socketFactory, trust)
                .addInterceptor(new CopyHeadersInterceptor())
                .build();
        Request request = new Request.Builder().url(BackendServer.start(0) + "/configuration/v1/configuration")
                .addHeader("X-Channel", "first").addHeader("X-Channel", "second").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        List<String> sent = BackendServer.get().lastHeaders().get("X-channel");
        assertEquals(List.of("second"), sent);
    }
}
