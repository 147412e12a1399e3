/*
 * Accumulates mobile, wifi and total traffic counters over a span of time. merge adds another
 * period's counters into this one and moves the span's end forward.
 */
package traffic;

import app.diagnostics.TrafficCounters;

public class TrafficPeriod {
    long startTime = 0;
    long endTime = 0;
    /**
     * Starts at 1, so after n merges the count is n+1.
     */
    long count = 1;
    TrafficCounters mobile = new TrafficCounters();
    TrafficCounters wifi = new TrafficCounters();
    TrafficCounters total = new TrafficCounters();


    public TrafficPeriod() {
    }

    public TrafficPeriod(long startDay, long endDay) {
        startTime = startDay;
        endTime = endDay;
    }

    public TrafficCounters getTotal() {
        return total;
    }

    public void merge(TrafficPeriod next) {
        // A startTime of 0 means not yet set; the first merged period supplies it.
        if (startTime==0) {
            startTime = next.startTime;
        }
        mobile.add(next.mobile);
        wifi.add(next.wifi);
        total.add(next.getTotal());
        // End becomes the merged period's start, not its end, so after merging in order it holds
        // the last record's start time.
        endTime = next.startTime;
        count++;
        return;
    }

    public TrafficCounters getWifi() {
        return wifi;
    }

    public TrafficCounters getMobile() {
        return mobile;
    }
}
