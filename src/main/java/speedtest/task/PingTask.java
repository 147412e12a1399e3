package speedtest.task;

import android.os.Handler;

import app.http.timing.PingResult;
import app.ping.ShellPingRunner;
import jalbelia.PingParser;
import speedtest.SpeedTestConfig;

/**
 * The ICMP ping of a speed test, to the server or to the Wi-Fi gateway: runs the system ping
 * command with the config's parameters. Message 302 starts the controller's progress tick, and
 * message 304 hands over the PingResult.
 */
public class PingTask extends StoppableTask {

    public enum PingType {
        ICMP_URL,
        ICMP_GATEWAY
    }

    private final Handler handler;
    private final String url;
    private final PingType type;
    private final SpeedTestConfig config;
    private volatile boolean running = true;

    public PingTask(Handler handler, String url, PingType type, SpeedTestConfig config) {
        this.handler = handler;
        this.url = url;
        this.type = type;
        this.config = config;
    }

    @Override
    public void interrupt() {
        running = false;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(302);
        PingResult result;
        try {
            String output = new ShellPingRunner(Runtime.getRuntime()).execute("ping " + config.getPingIcmpParams() + " " + url);
            result = PingParser.instance.parse(type, url, running ? output : "");
        } catch (Exception e) {
            result = new PingResult(type, url, url, 1, String.valueOf(e.getMessage()));
        }
        handler.obtainMessage(304, result).sendToTarget();
    }
}
