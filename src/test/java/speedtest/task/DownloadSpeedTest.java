package speedtest.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import app.speedtest.ConnectionTypeMapper;
import ixnebex.IxneBexContext;
import speedtest.SpeedTestConfig;
import speedtest.config.DownlinkServer;
import ixnebex.SdkProcess;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadSpeedTest {

    @Test
    public void downloadsTheCellularFileFromTheConfiguredLocalServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION);
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDataNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file2g3g.bin", exchange -> {
            exchange.sendResponseHeaders(200, 1 << 20);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[1 << 20]);
            } catch (Exception ignored) {
            }
        });
        server.start();
        SpeedTestConfig config = new SpeedTestConfig();
        config.fromJson(new JSONObject().put("core.st.dl.cust.enabled", 1)
                .put("core.st.dl.cust.url", "http://127.0.0.1:" + server.getAddress().getPort())
                .put("core.st.dl.file.cell.2g3g", "/file2g3g.bin"));
        HandlerThread thread = new HandlerThread("download");
        thread.start();
        BlockingQueue<Message> ends = new ArrayBlockingQueue<>(4);
        Handler handler = new Handler(thread.getLooper(), msg -> msg.what != 101 && ends.add(Message.obtain(msg)));
        try {
            SpeedTestListener listener = new SpeedTestListener(handler, 2, ConnectionTypeMapper.AVERAGE, true, 1000);
            listener.startDownload(new DownlinkServer(config, new DownlinkServer()), 0);
            // the clock moves only once the first bytes are in: a cold JVM on a busy machine may take over a second for them
            for (int i = 0; i < 600 && listener.getDetails().endsWith("bytes{0}"); i++) {
                Thread.sleep(100);
            }
            Message end = null;
            for (int i = 0; i < 400 && end == null; i++) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                end = ends.poll(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(102, end.what);
            assertTrue((Integer) end.obj > 0);
        } finally {
            server.stop(0);
            thread.quit();
        }
    }
}
