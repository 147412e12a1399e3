/*
 * Downloads one test file from the given server and discards the bytes, then posts message 320 to
 * the handler. run() opens a GET connection and drains the body. It then calls interrupt(), which
 * clears running, so the outer loop ends after one pass. interrupt() may also come from another
 * thread, which is why the flag, stream and connection are volatile.
 */
package speedtest.task;

import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixnebex.util.DataUtils;
import com.ixnebex.util.Logger2;
import app.monitor.Monitor;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class PreDownloadTask extends StoppableTask {

    private final String url;
    private final Handler handler;
    private volatile boolean running = true;
    private volatile InputStream stream = null;
    private volatile HttpURLConnection connection = null;

    public PreDownloadTask(Handler handler, String speedTestServerUrl) {
        // A random int, possibly negative, is appended as a query parameter, so each task instance
        // requests a distinct URL for the same file.
        url = speedTestServerUrl +
                "/testfolder/testvec_00512.bin?param="
                + new Random().nextInt();
        this.handler = handler;
    }

    @Override
    public void interrupt() {
        // Cleared first so both loops in run() stop at their next check; connection is nulled
        // after disconnecting so a repeated call skips that step.
        running = false;
        Logger2.logWarning("RO.PreDLMultiTask", "Interrupt()");
        DataUtils.closeQuietly(stream);
        if (connection != null) {
            Logger2.logWarning("RO.PreDLMultiTask", "Disconnect HttpURLConnection.");
            try {
                connection.disconnect();
                connection = null;
            } catch (Exception e) {
                Logger2.logMessage("RO.PreDLMultiTask", "Could not disconnect.");
            }
        }
        Logger2.logWarning("RO.PreDLMultiTask", "Interrupt done.");
    }

    @Override
    public void run() {
        Thread currentThread = Thread.currentThread();
        final byte[] buffer = new byte[128 * 1024];
        int ret;

        while (!currentThread.isInterrupted()) {
            if (!running) {
                break;
            }
            // sending the request
            try {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                connection.setRequestMethod("GET");
                connection.connect();

                stream = connection.getInputStream();
            } catch (Exception e) {
                // Closes whatever was opened before the failure and marks the task stopped before
                // leaving the loop.
                interrupt();
                Monitor.logError(e);
                break;
            }

            // success starts downloading
            try {
                // The bytes are thrown away; reading ends at end of stream when read returns -1,
                // on a thread interrupt, or once running is cleared.
                while ((ret = stream.read(buffer)) > 0) {
                    if (currentThread.isInterrupted()) {
                        break;
                    }

                    if (!running) {
                        break;
                    }
                }
            } catch (Exception e) {
                interrupt();
                break;
            }
            interrupt();
        }
        // Sent after the loop however it ended: finished, failed while connecting or reading, or
        // interrupted.
        handler.obtainMessage(320, null).sendToTarget();
    }
}
