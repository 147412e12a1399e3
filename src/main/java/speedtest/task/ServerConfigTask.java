/*
 * Fetches a signed speed-test server configuration and turns it into a handler message with what
 * 2001 that carries the server URL arrays. Messages 1001 and 1000 to the same handler bracket the
 * work. run() downloads the bytes through DataUtils, decodes them with SignedConfigDecoder and
 * passes the JSON to parseConfig, which callers holding a decoded config can also use directly.
 * Failures are logged to Monitor and produce no 2001 message.
 */
package speedtest.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ixnebex.util.DataUtils;
import app.config.SignedConfigDecoder;
import app.monitor.Monitor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests new fallback server urls.
 */
public class ServerConfigTask extends StoppableTask {

    private final Handler handler;

    public ServerConfigTask(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns null, never a partial message, unless speedtest_server_url is a non-empty string
     * array. The downlink, uplink, ping and website keys are optional and copied only when
     * non-empty, and any exception is logged and also yields null.
     */
    public static Message parseConfig(JSONObject config) {
        try {
            if (!config.has("speedtest_server_url")) {
                Monitor.logError(new JSONException("Can't update speedtest server config due to missing config key."));
                return null;
            }

            Bundle data = new Bundle();
            String[] serverUrls = DataUtils.optStringArray(config, "speedtest_server_url", null);
            if (serverUrls != null) {
                if (serverUrls.length < 1)
                    return null;

                data.putStringArray("speedtest_server_url", serverUrls);
            } else {
                return null;
            }

            putUrls(config, "speedtest_server_url_downlink", data);
            putUrls(config, "speedtest_server_url_uplink", data);
            putUrls(config, "speedtest_server_url_ping", data);
            putUrls(config, "speedtest_server_url_website", data);


            Message msg = new Message();
            msg.what = 2001;
            msg.setData(data);

            return msg;
        } catch (Exception e) {
            Monitor.logError(e);
            return null;
        }
    }

    /**
     * Absent or empty arrays leave the key out of the bundle, so readers find no entry rather than
     * an empty array.
     */
    private static void putUrls(JSONObject config, String configKey, Bundle target) {
        final String[] values = DataUtils.optStringArray(config, configKey, null);
        if (values != null && values.length > 0) {
            target.putStringArray(configKey, values);
        }
    }

    /**
     * Has no effect: a fetch already running in run() continues until it returns.
     */
    @Override
    public void interrupt() {

    }

    @Override
    public void run() {
        try {
            handler.sendEmptyMessage(1001);
            byte[] signedConfig = DataUtils.decodeWithFallback(Monitor.getConfig().getSpeedTestConfigsUrl(), 5000);
            // Empty data counts as a failure and skips parsing, though the finally block still
            // runs.
            if (signedConfig.length == 0) {
                Monitor.logError(new IOException("Invalid speedtest server config length."));
                return;
            }

            JSONObject config = SignedConfigDecoder.parseFallback(signedConfig);

            Message msg = parseConfig(config);

            if (msg != null) {
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            Monitor.logError(e);
        } finally {
            // Runs on every path, including the early return and caught exceptions, so the handler
            // gets 1000 half a second after run() ends.
            handler.sendEmptyMessageDelayed(1000, 500);
        }
    }

}
