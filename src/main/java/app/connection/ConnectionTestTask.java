/*
 * Runs one HTTP or HTTPS request on its own thread for a ConnectionMonitor. Each failing step sets
 * an error code and a message and leaves the loop, and success clears running, so the loop runs at
 * most once. The result is filled from the connection, or built directly when none exists, and
 * handed back after three seconds. A traceroute worker starts after each run.
 */
package app.connection;

import app.http.timing.ConnectionResult;
import app.monitor.Monitor;
import app.traceroute2.TraceRouteWorker;

import jalbelia.HttpConnection;
import jalbelia.HttpsConnection;
import jalbelia.RequestException;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import scheduling.Schedulers;

import speedtest.task.StoppableTask;

public class ConnectionTestTask extends StoppableTask {
    /**
     * Cleared by interrupt. If that happens before run, the loop is skipped and the result carries
     * error code 0 with no connection.
     */
    private boolean running = true;
    private String url;
    private long delayMs;
    private final ConnectionMonitor owner;

    ConnectionTestTask(ConnectionMonitor owner, String url, long delayMs) {
        this.owner = owner;
        this.url = url;
        this.delayMs = delayMs;
    }

    private HttpConnection createConnection(URL url) {
        // The protocol is compared in lower case; anything other than https gets a plain
        // HttpConnection.
        return (url.getProtocol().toLowerCase().equals("https")) ? new HttpsConnection(url) : new HttpConnection(url);
    }

    private void deliver(long time, ConnectionResult result) {
        ConnectionMonitor m = this.owner;
        if (m != null) {
            m.deliverResult(time, result);
        }
    }

    private void scheduleDelivery(long time, ConnectionResult res) {
        ConnectionTestTask task = this;
        // Runs on the event scheduler after 3 seconds; time is the delayMs value the monitor
        // supplied.
        Schedulers.event().schedule(3L, TimeUnit.SECONDS, () -> {
            task.deliver(time, res);
        });
    }

    @Override
    public void interrupt() {
        this.running = false;
    }

    @Override
    public void run() {
        int errorCode = 0;
        String errorMessage = "";
        HttpConnection connection = null;
        int statusCode = 0;

        while (this.running) {
            URL url;
            try {
                url = new URL(this.url);
            } catch (Exception e) {
                // 501 URL parse, 510 RequestException on connect, 502 other connect failure, 503
                // execute, 504 body read.
                errorCode = 501;
                errorMessage = e.getMessage();
                break;
            }

            connection = createConnection(url);

            try {
                connection.connect();
            } catch (RequestException e) {
                errorCode = 510;
                errorMessage = e.getMessage();
                break;
            } catch (Exception e) {
                errorCode = 502;
                errorMessage = e.getMessage();
                break;
            }

            try {
                connection.execute();
            } catch (Exception e) {
                errorCode = 503;
                errorMessage = e.getMessage();
                break;
            }

            try {
                connection.readBody();
            } catch (Exception e) {
                errorCode = 504;
                errorMessage = e.getMessage();
                break;
            }

            statusCode = connection.getStatusCode();
            this.running = false;
        }

        ConnectionResult result;

        // connection is null only when the URL failed to parse or the loop never ran.
        if (connection != null) {
            connection.close();
            result = connection.fillResult(errorCode, errorMessage);
        } else {
            result = new ConnectionResult();
            result.setErrorCode(errorCode);
            result.setErrorMessage(errorMessage);
        }

        // statusCode stays 0 on every failure path.
        result.setHttpCode(statusCode);
        scheduleDelivery(this.delayMs, result);
        // Started after each run, whatever its outcome.
        new TraceRouteWorker(Monitor.getConfig(), app.traceroute2.TraceRouter.create(Monitor.getAppContext(), scheduling.Schedulers.io())).start();
    }
}
