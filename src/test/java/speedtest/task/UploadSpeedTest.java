package speedtest.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import app.speedtest.ConnectionTypeMapper;
import speedtest.SpeedTestConfig;
import speedtest.config.UplinkServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploadSpeedTest {

    @Test
    public void uploadsToTheConfiguredLocalServerAndReportsThroughput() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(java.io.OutputStream.nullOutputStream());
            } catch (Exception ignored) {
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        SpeedTestConfig config = new SpeedTestConfig();
        config.fromJson(new JSONObject().put("core.st.ul.cust.enabled", 1)
                .put("core.st.ul.cust.url", "http://127.0.0.1:" + server.getAddress().getPort()));
        HandlerThread thread = new HandlerThread("upload");
        thread.start();
        BlockingQueue<Message> ends = new ArrayBlockingQueue<>(4);
        Handler handler = new Handler(thread.getLooper(), msg -> msg.what != 201 && ends.add(Message.obtain(msg)));
        try {
            new SpeedTestListener(handler, 2, ConnectionTypeMapper.AVERAGE, false, 1000)
                    .startUpload(new UplinkServer(config, new UplinkServer()), 0);
            Message end = null;
            for (int i = 0; i < 100 && end == null; i++) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                end = ends.poll(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(202, end.what);
            assertTrue((Integer) end.obj > 0);
        } finally {
            server.stop(0);
            thread.quit();
        }
    }
}
