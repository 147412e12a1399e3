package app.autotest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs a DATA_TRANSMISSION_TASK: reads the configured URL's body (up to the configured size)
 * and reports the task finished, or aborted when the transfer fails.
 */
class DataTransmissionHandler implements TaskRunnerListener {

    private final TaskListener listener;
    private final AutoTestTask task;
    private volatile boolean stopped;

    DataTransmissionHandler(TaskListener listener, AutoTestTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void start() {
        stopped = false;
        listener.onTaskStarted(task);
        DataTransmissionTask config = task.dataTask;
        try {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(config.getUrl()).openConnection();
            long limit = config.getSize() > 0 ? config.getSize() : Long.MAX_VALUE;
            long read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream()) {
                int n;
                while (!stopped && read < limit && (n = in.read(buffer)) > 0) {
                    read += n;
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            if (!stopped) listener.onTaskAborted(task);
            return;
        }
        if (!stopped) listener.onTaskFinished(task);
    }

    @Override
    public void unregister() {
        stopped = true;
    }

    @Override
    public void stop() {
        stopped = true;
    }
}
