package app.call.state;

import android.database.Cursor;
import android.provider.CallLog;

import app.monitor.Monitor;
import device.telemetry.AppPreferences;

import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the phone's call log (READ_CALL_LOG) into a timeline of PrimaryCallInfo keyed by the
 * call's start time. While disabled it keeps the timeline last read.
 */
public class ThroughputTracker {

    private boolean enabled;
    private TreeMap<Long, PrimaryCallInfo> samples = new TreeMap<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public TreeMap getSamples() {
        if (enabled) {
            read();
        }
        return samples;
    }

    /** The latest call that began between start and end, or null. */
    public PrimaryCallInfo findSample(long start, long end) {
        Map.Entry<Long, PrimaryCallInfo> e =
                ((TreeMap<Long, PrimaryCallInfo>) getSamples()).floorEntry(end);
        return e != null && e.getKey() >= start ? e.getValue() : null;
    }

    /**
     * Appends the calls that began after since (by default after the last report) and marks the
     * newest as reported.
     */
    public void appendSamples(StringBuilder builder, Long since) {
        long from = since != null ? since : AppPreferences.getLastCallLogAppend();
        Map<Long, PrimaryCallInfo> tail = samples.tailMap(from, false);
        for (PrimaryCallInfo info : tail.values()) {
            info.appendTo(builder);
        }
        if (!tail.isEmpty()) {
            AppPreferences.setLastCallLogAppend(samples.lastKey());
        }
    }

    private void read() {
        TreeMap<Long, PrimaryCallInfo> read = new TreeMap<>();
        String[] columns = {CallLog.Calls.DATE, CallLog.Calls.NUMBER, CallLog.Calls.DURATION};
        try (Cursor c = Monitor.getContext().getContentResolver()
                .query(CallLog.Calls.CONTENT_URI, columns, null, null, CallLog.Calls.DATE)) {
            while (c != null && c.moveToNext()) {
                read.put(c.getLong(0), new PrimaryCallInfo(c.getLong(0), c.getString(1), c.getInt(2)));
            }
        } catch (SecurityException e) {
            return;
        }
        samples = read;
    }
}
