package app.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import app.model.SpeedTestState;
import app.monitor.Monitor;
import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestHistoryItemData;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.historyspeedtest.SpeedtestHistoryViewModel;
import ixnebex.IxneBexContext;
import ixnebex.StateListener;
import results.TaskResult;
import ixnebex.SdkProcess;

/**
 * Issue 9 job 1 from where the speed test screen joins the engine (SpeedTestStartFragment builds
 * its runner so): the app's production init of the SDK is refused, so the SDK is started as its
 * other tests do, with its speed test targets on a local server. Download, upload, HTTP ping and
 * website run, the run ends, and the history the history page reads lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestRunnerTest {

    @Test
    public void runsTheScreensSpeedTestOnALocalServerAndStoresItInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION).init();
        IxneBexContext.start(new StateListener() {
            @Override public void onReady() {}
            @Override public void onActive() {}
            @Override public void onStopped() {}
            @Override public void onStopReady() {}
            @Override public void onError(StateError error) {}
            @Override public void onStateChanged() {}
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
                in.transferTo(OutputStream.nullOutputStream());
                boolean file = exchange.getRequestURI().getPath().endsWith(".bin");
                exchange.sendResponseHeaders(200, file ? 1 << 20 : 4);
                out.write(file ? new byte[1 << 20] : "pong".getBytes());
            } catch (Exception ignored) {
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        Monitor.getConfig().getStConfig().fromJson(new JSONObject()
                .put("tm.core.st.flag.dl", 1).put("tm.core.st.flag.ul", 1).put("tm.core.st.flag.httping", 1)
                .put("tm.core.st.flag.ping", 0).put("tm.core.st.flag.web", 1).put("core.st.web.cust.ea", 1).put("core.st.web.cust", url).put("tm.core.st.flag.feedback", 0)
                .put("tm.core.st.requestmapping", 0).put("core.st.urls", new org.json.JSONArray().put("0;" + url + ";;"))
                .put("core.st.dl.cust.enabled", 1).put("core.st.dl.cust.url", url).put("core.st.dl.file.wifi", "/file.bin")
                .put("core.st.ul.cust.enabled", 1).put("core.st.ul.cust.url", url)
                .put("core.st.ping.http.cust.enabled", 1).put("core.st.ping.http.url", url + "/ping"));
        // The screen's view model hears each step's end, as SpeedTestStartFragment hands it on.
        SpeedTestStartViewModel shown = new SpeedTestStartViewModel(app);
        List<String> ends = new ArrayList<>();
        List<String> website = new ArrayList<>();
        // Robolectric's WebView fetches nothing; it gives its client the page's start and finish.
        WebView page = new WebView(app);
        Shadows.shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        AvailabilityResult screen = new AvailabilityResult() {
            @Override public WebView getWebView() { return page; }
            @Override public void onStart(String time) {}
            @Override public void onServerRequestStart() {}
            @Override public void onServerRequestFinish() {}
            @Override public void onTaskStart(SpeedTestRunner.TestType type) { ends.add(type.name()); }
            @Override public void onTaskProgress(SpeedTestRunner.TestType type, double progress, double value) {}
            @Override public void onTaskFinish(SpeedTestRunner.TestType type, TaskResult result) {
                shown.onTaskFinished(type, result);
                if (type == SpeedTestRunner.TestType.WEBSITE) website.add(result.toString());
            }
            @Override public void onNotStarted(AvailabilityStatus status) { ends.add("not started " + status); }
            @Override public void onCancel(String time, CancelReason reason) { ends.add("cancel " + reason); }
            @Override public void onFinish(String time) { ends.add("finish"); }
        };
        SpeedTestState.INSTANCE.reload();
        try {
            SpeedTestRunner runner = new SpeedTestRunnerBuilder(app, screen).setLocationEnabled(false).setReportEnabled(true).build();
            assertTrue(runner.startSpeedtest());
            for (int i = 0; i < 300 && ends.stream().noneMatch(e -> e.equals("finish") || e.contains(" ")); i++) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            server.stop(0);
        }
                assertEquals(List.of("DOWNLOAD", "UPLOAD", "PING_HTTP", "WEBSITE", "finish"), ends);
        // The website step (issue 9 job 3) loaded the local server's page and timed its start and finish.
        assertEquals(url, page.getUrl());
        assertTrue(website.toString(), website.get(0).contains("valid=true"));
        // The results page shows the figures; the history page lists the run with the same download.
        shown.updateSpeedResults();
        String download = shown.getDownloadSpeedText().getValue();
        assertTrue(download, download.matches("[0-9]+,[0-9]Mbps"));
        assertTrue(shown.getUploadSpeedText().getValue().matches("[0-9]+,[0-9]Mbps"));
        SpeedtestHistoryViewModel history = new SpeedtestHistoryViewModel();
        history.loadHistory();
        List<SpeedTestHistoryItemData> items = history.getItems().getValue();
        assertEquals(1, items.size());
        assertEquals(download.replace("Mbps", " Mbps"), items.get(0).getDownload());
    }
}
