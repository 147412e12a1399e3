package speedtest.task;

import android.os.Handler;

import java.net.URL;

import app.http.timing.ConnectionResult;
import jalbelia.HttpConnection;
import jalbelia.HttpResultList;
import jalbelia.HttpsConnection;
import jalbelia.RequestException;

/**
 * The HTTP ping of a speed test: count timed GET requests to the server, one after another, each
 * result added to the list. After each request message 311 carries {percent done, this time,
 * average so far}; message 312 ends the series. A failed step is stored in that request's result
 * with the codes of the connection test: 501 URL, 510 or 502 connect, 503 request, 504 body.
 */
public class PingHttpTask extends StoppableTask {
    private final Handler handler;
    private final HttpResultList results;
    private final String url;
    private final int count;
    private final int timeoutMs;
    private volatile boolean running = true;

    public PingHttpTask(Handler handler, HttpResultList results, String url, int count, int timeoutMs) {
        this.handler = handler;
        this.results = results;
        this.url = url;
        this.count = count;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void interrupt() {
        running = false;
    }

    @Override
    public void run() {
        long sum = 0;
        for (int i = 0; i < count && running; i++) {
            ConnectionResult result = request();
            results.addResult(result);
            sum += result.getTotalTime();
            handler.obtainMessage(311, new int[]{(i + 1) * 100 / count, result.getTotalTime(), (int) (sum / (i + 1))}).sendToTarget();
        }
        handler.sendEmptyMessage(312);
    }

    private ConnectionResult request() {
        HttpConnection connection;
        try {
            URL target = new URL(url);
            connection = "https".equalsIgnoreCase(target.getProtocol()) ? new HttpsConnection(target) : new HttpConnection(target, timeoutMs);
        } catch (Exception e) {
            ConnectionResult failed = new ConnectionResult();
            failed.setErrorCode(501);
            failed.setErrorMessage(String.valueOf(e.getMessage()));
            return failed;
        }
        int errorCode = 0;
        String errorMessage = "";
        try {
            connection.connect();
            try {
                connection.execute();
                try {
                    connection.readBody();
                } catch (Exception e) {
                    errorCode = 504;
                    errorMessage = String.valueOf(e.getMessage());
                }
            } catch (Exception e) {
                errorCode = 503;
                errorMessage = String.valueOf(e.getMessage());
            }
        } catch (RequestException e) {
            errorCode = 510;
            errorMessage = String.valueOf(e.getMessage());
        } catch (Exception e) {
            errorCode = 502;
            errorMessage = String.valueOf(e.getMessage());
        }
        connection.close();
        ConnectionResult result = connection.fillResult(errorCode, errorMessage);
        result.setHttpCode(connection.getStatusCode());
        return result;
    }
}
