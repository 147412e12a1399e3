/*
 * Streams random bytes to one URL in 1024-byte chunks until the listener reports the upload
 * complete. It times each chunk for chunkListener and reports setup stages and the response to
 * listener. run() makes one pass: parse the URL, connect, open the output stream, write, read the
 * reply, and collect headers into tracker. It then calls interrupt(), which clears running so the
 * loop does not repeat. A failure at a numbered stage goes to the shared errors list through
 * addError and ends the pass, and onUploadFinished follows with the last code, or 0.
 */
package speedtest.task;

import android.net.TrafficStats;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixnebex.util.DataUtils;
import com.ixnebex.util.Logger2;
import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.monitor.Monitor;
import jalbelia.HttpHeaderCollector;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;

public final class UploadTask extends StoppableTask {
    /**
     * Bytes per write and per onChunkSent report.
     */
    private static final int MULTI_PACKET_SIZE = 1024;

    private final String urlString;

    private final SpeedTestListener listener;
    private final SpeedTestListener.ChunkListener chunkListener;
    /**
     * Raw list shared with the caller; addError appends TaskFailure objects to it when it is
     * non-null.
     */
    private final List errors;

    /**
     * Filled from the connection at the end of a pass that gets past writing; getReport exposes it
     * as JSON.
     */
    private final HttpHeaderCollector tracker = new HttpHeaderCollector();
    private boolean running = true;
    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    private HttpURLConnection connection = null;

    UploadTask(SpeedTestListener listener, SpeedTestListener.ChunkListener chunkListener, String urlString
            , List errors) {
        this.listener = listener;
        this.chunkListener = chunkListener;
        this.urlString = urlString;
        this.errors = errors;
    }

    @Override
    public synchronized void interrupt() {
        running = false;
        Logger2.logWarning("RO.ULMultiTask", "Interrupt()");
        DataUtils.closeQuietly(inputStream);
        DataUtils.closeQuietly(outputStream);
        if (connection != null) {
            Logger2.logWarning("RO.ULMultiTask", "Disconnect HttpURLConnection.");
            try {
                connection.disconnect();
                connection = null;
            } catch (Exception e) {
                Logger2.logMessage("RO.ULMultiTask", "Could not disconnect.");
            }
        }
        Logger2.logWarning("RO.ULMultiTask", "Interrupt done.");
    }

    public void addError(TaskFailure failure) {
        if (errors != null && failure != null) {
            errors.add(failure);
        }
        // Runs even when nothing is recorded because the list or the failure is null, so any
        // addError call stops the task.
        interrupt();
    }

    JsonBuilder getReport() {
        return tracker.toJson();
    }

    @Override
    public void run() {
        Logger2.logWarning("RO.ULMultiTask", "run()");
        Thread currentThread = Thread.currentThread();

        // error codes: 501 = invalid URL, 502 = open/connect, 504 = getOutputStream, 505 = writing to output
        int errorCode = 0;
        // Stays empty unless a stage fails; then holds that exception's message, which may be
        // null.
        String errorMessage = "";
        URL url;
        int total = 614400;
        final byte[] buffer = new byte[total];
        // Seeded with the current time and filled once; the same 600 KiB block is resent
        // throughout the upload.
        Random random = new Random(StorageUtils.getCurrentTime());
        random.nextBytes(buffer);
        int ret, off;

        while (!currentThread.isInterrupted()) {
            if (!running) {
                break;
            }
            // publish the given change
            listener.onUploadProgress(0, StorageUtils.getStartTime(), TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());
            // init url
            try {
                Logger2.logWarning("RO.ULMultiTask", "URL=" + urlString);
                url = new URL(urlString);
                // Stages 0 to 4 each pass the start time and TrafficStats' total and mobile
                // transmitted bytes: 0 before parsing, 1 after, 2 before connect, 3 after connect,
                // 4 once the output stream exists.
                listener.onUploadProgress(1, StorageUtils.getStartTime(), TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());
            } catch (Exception e) {
                errorCode = 501;
                errorMessage = e.getMessage();
                addError(TaskFailure.fromException(errorCode, e));
                Monitor.logError(e);
                break;
            }

            // sending the first request
            try {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setDoOutput(true);
                // Zero asks HttpURLConnection for its default chunk length, so no body length has
                // to be known in advance.
                connection.setChunkedStreamingMode(0);

                listener.onUploadProgress(2, StorageUtils.getStartTime(), TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());
                connection.connect();
                listener.onUploadProgress(3, StorageUtils.getStartTime(), TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());
            } catch (Exception e) {
                errorCode = 502;
                errorMessage = e.getMessage();
                addError(TaskFailure.fromException(errorCode, e));
                Monitor.logError(e);
                break;
            }

            // init connection
            try {
                outputStream = connection.getOutputStream();
                listener.onUploadProgress(4, StorageUtils.getStartTime(), TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());
            } catch (Exception e) {
                errorCode = 504;
                errorMessage = e.getMessage();
                addError(TaskFailure.fromException(errorCode, e));
                Monitor.logError(e);
                break;
            }

            try {
                off = 0;
                long nanoStart = StorageUtils.getStartTime();
                // Written before the loop, so at least one chunk is sent and timed even if the
                // listener already reports completion.
                outputStream.write(buffer, off, MULTI_PACKET_SIZE);
                long nanoStop = StorageUtils.getStartTime();
                chunkListener.onChunkSent(nanoStart, nanoStop, MULTI_PACKET_SIZE);


                off += MULTI_PACKET_SIZE;
                while (!currentThread.isInterrupted()) {
                    if (!running) {
                        break;
                    }

                    nanoStart = StorageUtils.getStartTime();
                    synchronized (UploadTask.this) {
                        outputStream.write(buffer, off, MULTI_PACKET_SIZE);
                    }
                    nanoStop = StorageUtils.getStartTime();
                    chunkListener.onChunkSent(nanoStart, nanoStop, MULTI_PACKET_SIZE);

                    off += MULTI_PACKET_SIZE;
                    // Wraps before a write could run past the buffer: off goes from 612352 to
                    // 613376, and 613376 + 1024 reaches 614400, so off resets to 0 and offsets 0
                    // through 612352 are reused.
                    if (off + MULTI_PACKET_SIZE >= total) {
                        off = 0;
                    }

                    // The normal way out of writing; errorCode stays 0 and the pass goes on to
                    // read the reply.
                    if (listener.isUploadComplete()) {
                        break;
                    }
                }
            } catch (Exception e) {
                errorCode = 505;
                errorMessage = e.getMessage();
                addError(TaskFailure.fromException(errorCode, e));
                Monitor.logError(e);
                break;
            }

            // close connection
            try {
                // A non-200 reply is drained from the error stream instead, which can be null,
                // hence the null guard on the loop below.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();
                } else {
                    inputStream = connection.getErrorStream();
                }

                final byte[] dummy = new byte[10];

                // Called once before and once after draining the reply, each time with fresh
                // timestamps and byte counts.
                listener.onUploadResponse(StorageUtils.getStartTime(), TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());

                while (inputStream != null) {

                    ret = inputStream.read(dummy);
                    if (ret <= 0) {
                        break;
                    }
                }

                listener.onUploadResponse(StorageUtils.getStartTime(), TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());

            } catch (Exception e) {
                // Failures here are only logged: no TaskFailure is added, errorCode is unchanged,
                // and headers are still collected.
                Monitor.logError(e);
            }

            // Must come before interrupt(), which disconnects and nulls connection.
            tracker.collectFromConnection(url, connection);

            interrupt();
        }
        // send error
        listener.onUploadFinished(errorCode, errorMessage);
    }
}
