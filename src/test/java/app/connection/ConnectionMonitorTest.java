package app.connection;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.http.timing.ConnectionResult;
import app.monitor.Monitor;
import ixnebex.IxneBexContext;

/**
 * Issue 9 job 3: the SDK's connection test (nothing in the app starts its monitor yet) probes the
 * configured URL, here a local server, and hands the answer to its monitor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionMonitorTest {

    @Test
    public void probesTheConfiguredUrlAndHandsTheAnswerToTheMonitor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(Monitor.class, "instance", null);
        ServiceRegistry.setInstance(null);
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION).init();
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/favicon.ico", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        Monitor.getConfig().put("core.conntest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/favicon.ico");
        BlockingQueue<ConnectionResult> results = new ArrayBlockingQueue<>(1);
        ConnectionMonitor monitor = new ConnectionMonitor(Monitor.getInstance()) {
            @Override
            void deliverResult(long timestamp, ConnectionResult result) {
                super.deliverResult(timestamp, result);
                results.add(result);
            }
        };
        ConnectionResult result = null;
        try {
            monitor.startTest(StorageUtils.getCurrentTime());
            // The monitor hears the result three seconds (of the SDK's clock) after the probe.
            for (int i = 0; i < 100 && result == null; i++) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                result = results.poll(50, TimeUnit.MILLISECONDS);
            }
        } finally {
            server.stop(0);
        }
        assertEquals(0, result.getErrorCode());
        assertEquals(204, result.getHttpCode());
    }
}
