/*
 * Holds the summary of one ping run: type, target url, server name, a count and a message, plus
 * min, max, average and jitter, which start at 0.0 until set. pingType, url and serverName are
 * fixed at construction; the statistics, count and message can be changed later.
 */
package app.http.timing;

import kotlin.jvm.internal.Intrinsics;
import speedtest.task.PingTask.PingType;

public final class PingResult {

    private final String serverName;
    private final PingType pingType;
    private final String url;
    private double min;
    private double max;
    private double average;
    private double jitter;
    private int count;

    private String message;

    /**
     * pingType and url are rejected if null; serverName and message are stored without a check and
     * may be null.
     */
    public PingResult(PingType pingType, String url, String serverName, int count, String message) {
        Intrinsics.checkNotNullParameter(pingType, "pingType");
        Intrinsics.checkNotNullParameter(url, "url");
        this.pingType = pingType;
        this.url = url;
        this.serverName = serverName;
        this.count = count;
        this.message = message;
    }

    public final double getAverage() {
        return this.average;
    }

    public final void setAverage(double avgMs) {
        this.average = avgMs;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setMax(double maxMs) {
        this.max = maxMs;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMin(double minMs) {
        this.min = minMs;
    }

    public final double getMax() {
        return this.max;
    }

    public final void setJitter(double jitter) {
        this.jitter = jitter;
    }

    public final double getMin() {
        return this.min;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final double getJitter() {
        return this.jitter;
    }

    public final String getUrl() {
        return this.url;
    }
}
