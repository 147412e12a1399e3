package speedtest.task;

import android.os.Handler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.device4.StorageUtils;
import app.speedtest.ConnectionTypeMapper;
import speedtest.config.DownlinkServer;
import speedtest.config.UplinkServer;

/**
 * The throughput measurement of a speed test, download or upload: runs parallel streams against
 * the server until the time or data budget is spent, takes a throughput sample (kbit/s) every
 * SAMPLE_MS, and reports progress as message 101 (upload 201) with {percent, instant, average}.
 * The end is message 102 (202), or 103 (203) when a stream failed; both carry the main result.
 * The main result is the average of all samples, or of the best 50 or 60 percent, as the
 * aggregation says.
 */
public class SpeedTestListener {
    static final int SAMPLE_MS = 200;

    /** Told of every chunk an upload stream writes. */
    public interface ChunkListener {
        void onChunkSent(long start, long stop, int bytes);
    }

    private final Handler handler;
    private final int streams;
    private final ConnectionTypeMapper aggregation;
    private final boolean download;
    private final int timeoutMs;
    private final List irqs = Collections.synchronizedList(new ArrayList());
    private final List<Integer> samples = new ArrayList<>();
    private final List<StoppableTask> tasks = new ArrayList<>();
    private final AtomicLong bytes = new AtomicLong();
    private volatile boolean complete;
    private long maxBytes;
    private long startTime;
    private String url = "";
    private int errorCode;
    private String errorMessage = "";
    private int finishedStreams;

    public SpeedTestListener(Handler handler, int streams, ConnectionTypeMapper aggregation, boolean download, int timeoutMs) {
        this.handler = handler;
        this.streams = Math.max(1, streams);
        this.aggregation = aggregation;
        this.download = download;
        this.timeoutMs = timeoutMs;
    }

    public void startDownload(DownlinkServer server, long maxBytes) {
        reset(server.getFullUrl(), maxBytes);
        for (int i = 0; i < streams; i++) {
            start(new DownloadStream(url));
        }
        startSampler();
    }

    public void startUpload(UplinkServer server, long maxBytes) {
        reset(server.getUplinkTestUrl(), maxBytes);
        ChunkListener counter = (start, stop, size) -> bytes.addAndGet(size);
        for (int i = 0; i < streams; i++) {
            start(new UploadTask(this, counter, server.getTestUrl(i), irqs));
        }
        startSampler();
    }

    private void reset(String url, long maxBytes) {
        this.url = url;
        this.maxBytes = maxBytes;
        this.bytes.set(0);
        this.complete = false;
        this.errorCode = 0;
        this.errorMessage = "";
        this.finishedStreams = 0;
        this.startTime = StorageUtils.getStartTime();
        samples.clear();
        irqs.clear();
        tasks.clear();
    }

    private void start(StoppableTask task) {
        tasks.add(task);
        new Thread(task).start();
    }

    private void startSampler() {
        new Thread(() -> {
            long lastBytes = 0;
            long lastTime = startTime;
            while (!complete) {
                try {
                    Thread.sleep(SAMPLE_MS);
                } catch (InterruptedException e) {
                    break;
                }
                long now = StorageUtils.getStartTime();
                long total = bytes.get();
                int instant = kbps(total - lastBytes, now - lastTime);
                synchronized (samples) {
                    samples.add(instant);
                }
                lastBytes = total;
                lastTime = now;
                long elapsed = now - startTime;
                if (elapsed >= timeoutMs || (maxBytes > 0 && total >= maxBytes) || allStreamsFinished()) {
                    complete = true;
                }
                int percent = (int) Math.min(100, elapsed * 100 / Math.max(1, timeoutMs));
                handler.obtainMessage(download ? 101 : 201, new int[]{percent, instant, kbps(total, elapsed)}).sendToTarget();
            }
            cancel();
            handler.obtainMessage((download ? 102 : 202) + (errorCode > 0 ? 1 : 0), getMainResult()).sendToTarget();
        }).start();
    }

    private synchronized boolean allStreamsFinished() {
        return finishedStreams >= tasks.size();
    }

    private synchronized void streamFinished(int code, String message) {
        finishedStreams++;
        if (code > 0 && errorCode == 0) {
            errorCode = code;
            errorMessage = message;
        }
    }

    static int kbps(long bytes, long ms) {
        return ms <= 0 ? 0 : (int) (bytes * 8 / ms);
    }

    public void cancel() {
        complete = true;
        for (StoppableTask task : new ArrayList<>(tasks)) {
            task.interrupt();
        }
    }

    boolean isUploadComplete() {
        return complete;
    }

    void onUploadProgress(int stage, long time, long totalTx, long mobileTx) {
    }

    void onUploadResponse(long time, long totalTx, long mobileTx) {
    }

    void onUploadFinished(int code, String message) {
        streamFinished(code, message);
    }

    /** Average of the best share of the samples (all of them for a share of 100). */
    int bestShareAverage(int percent) {
        List<Integer> sorted;
        synchronized (samples) {
            sorted = new ArrayList<>(samples);
        }
        if (sorted.isEmpty()) {
            return 0;
        }
        Collections.sort(sorted, Collections.reverseOrder());
        int n = Math.max(1, sorted.size() * percent / 100);
        long sum = 0;
        for (int i = 0; i < n; i++) {
            sum += sorted.get(i);
        }
        return (int) (sum / n);
    }

    public int getMainResult() {
        if (aggregation == ConnectionTypeMapper.BEST_50) {
            return getResultB50();
        } else if (aggregation == ConnectionTypeMapper.BEST_60) {
            return getResultB60();
        }
        return getAverageResult();
    }

    public int getAverageResult() {
        return bestShareAverage(100);
    }

    public int getResultB50() {
        return bestShareAverage(50);
    }

    public int getResultB60() {
        return bestShareAverage(60);
    }

    public int getSampleCount() {
        synchronized (samples) {
            return samples.size();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getMaxDurationSec() {
        return timeoutMs / 1000;
    }

    public long getMaxDataVolumeMb() {
        return maxBytes / (1024 * 1024);
    }

    public String getUrl() {
        return url;
    }

    public List getIrqs() {
        return irqs;
    }

    public String getDetails() {
        return "streams{" + streams + "}bytes{" + bytes.get() + "}";
    }

    /** The samples in order, as "samples{a#b#...}". */
    public void appendResults(StringBuilder builder) {
        builder.append("samples{");
        synchronized (samples) {
            for (Integer sample : samples) {
                builder.append(sample).append('#');
            }
        }
        builder.append('}');
    }

    /** One download stream: reads the test file again and again until the measurement ends. */
    private final class DownloadStream extends StoppableTask {
        private final String url;
        private volatile HttpURLConnection connection;

        DownloadStream(String url) {
            this.url = url;
        }

        @Override
        public void interrupt() {
            HttpURLConnection current = connection;
            if (current != null) {
                current.disconnect();
            }
        }

        @Override
        public void run() {
            int code = 0;
            String message = "";
            byte[] buffer = new byte[64 * 1024];
            try {
                while (!complete) {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        for (int n; !complete && (n = in.read(buffer)) > 0; ) {
                            bytes.addAndGet(n);
                        }
                    }
                }
            } catch (Exception e) {
                if (!complete) {
                    code = 502;
                    message = String.valueOf(e.getMessage());
                    irqs.add(TaskFailure.fromException(code, e));
                }
            }
            streamFinished(code, message);
        }
    }
}
