package app.connection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.SignalStrengthBuilder;

import app.monitor.Monitor;
import com.ixnebex.util.LinePackedStore;
import ixnebex.SdkProcess;

/**
 * The started SDK's hourly status alarm runs the connection test once its hour is
 * due; it probes the configured URL, here a local server, and its report holds the answer and the
 * data signal that the telephony service reported during the probe; the
 * traceroute that follows each probe reports its run to this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionMonitorTest {

    @Test
    public void theHourlyAlarmProbesTheConfiguredUrlAndReportsTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkProcess.startOptedIn(app);
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The answer's last 10 bytes come after a pause, as a slow link hands on the body's last segment.
        String head = "HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n";
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket s = server.accept()) {
                new BufferedReader(new InputStreamReader(s.getInputStream())).lines().filter(String::isEmpty).findFirst();
                s.getOutputStream().write((head + "x".repeat(90)).getBytes());
                Thread.sleep(300);
                s.getOutputStream().write("x".repeat(10).getBytes());
            } catch (Exception ignored) {
            }
        }).start();
        Monitor.getConfig().put("core.conntest.url", "http://127.0.0.1:" + server.getLocalPort() + "/favicon.ico");
        // Each probe starts the SDK's traceroute, here to this machine.
        Monitor.getPermissions().updateFromJson(new JSONObject().put("flag.traceroute", 1));
        Monitor.getConfig().put("core.url.traceroute", "127.0.0.1");
        Monitor.getConfig().put("core.traceroute.udp.enabled", false);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        String report = null;
        String trace = null;
        try {
            ShadowSystemClock.advanceBy(Duration.ofHours(1));
            Monitor.getInstance().onAlarm(10121984);
            // During the probe the test listens to the data signal that the telephony service reports,
            // on a cell of the network that the data subscription is registered with.
            Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("22210");
            Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(
                    SignalStrengthBuilder.newBuilder().setCellSignalStrengths(List.<CellSignalStrength>of(
                            CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build())).build());
            // The monitor hears the result three seconds (of the SDK's clock) after the probe.
            for (int i = 0; i < 400 && (report == null || trace == null || !trace.contains("\"trigger\":0,")); i++) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                byte[] file = LinePackedStore.readDefault("ro_metadata.dat");
                Map<?, ?> entries = file == null ? null : LinePackedStore.parseEntries(file);
                Object conn = entries == null ? null : entries.get("ConnSetups");
                report = conn == null ? null : conn.toString();
                Object tracert = entries == null ? null : entries.get("Tracert");
                trace = tracert == null ? null : tracert.toString();
            }
        } finally {
            server.close();
        }
        assertNotNull(report);
        assertTrue(report, report.startsWith("conn{") && report.contains("\"httpStatusCode\":200")
                && report.contains("\"bytCount\":" + (head.length() + 100))
                && report.contains("\"phase\":\"POST\",\"dt\"") && report.contains("rsrp=-95"));
        // Its ICMP traceroute (trigger 0, the connection test) to this machine is reported, beside any other run the session made.
        assertTrue(trace, trace.contains("{\"tr\":{\"v\":2,\"cfg\":{\"trLibVer\":\"0.9.2\",\"target\":\"127.0.0.1\"")
                && trace.contains("\"trigger\":0,\"method\":0"));
    }
}
