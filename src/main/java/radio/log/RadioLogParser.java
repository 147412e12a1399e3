package radio.log;

import device.telemetry.AppPreferences;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Reads the device's radio (RIL) log buffer with logcat. Where the app may not read it (logcat
 * needs READ_LOGS for the radio buffer), refresh finds nothing and every report stays empty.
 */
public class RadioLogParser extends CallEventSource {

    /**
     * Reads the radio log lines into the held lines, keyed by their time, and returns what was
     * read, or null when nothing could be read.
     */
    public String refresh() {
        StringBuilder dump = new StringBuilder();
        try {
            Process process = new ProcessBuilder("logcat", "-b", "radio", "-d", "-v", "epoch")
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Long time = parseTime(line);
                    if (time == null) continue;
                    synchronized (events) {
                        events.put(time, line);
                    }
                    dump.append(line).append('\n');
                }
            }
        } catch (Exception e) {
            return null;
        }
        return dump.length() == 0 ? null : dump.toString();
    }

    /** "1700000000.123  1234  1240 D RILJ ..." gives 1700000000123. */
    static Long parseTime(String line) {
        String[] parts = line.trim().split("\\s+", 2);
        try {
            return Long.valueOf(Math.round(Double.parseDouble(parts[0]) * 1000));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The first ALERTING and ACTIVE call state lines between start and end; null when the log
     * holds no line in that span.
     */
    public SecondaryCallInfo snapshot(long start, long end) {
        Long alert = null;
        Long connect = null;
        synchronized (events) {
            Map<Long, String> span = events.subMap(start, true, end, true);
            if (span.isEmpty()) return null;
            for (Map.Entry<Long, String> e : span.entrySet()) {
                if (alert == null && e.getValue().contains("ALERTING")) alert = e.getKey();
                if (connect == null && e.getValue().contains("ACTIVE")) connect = e.getKey();
            }
        }
        return new SecondaryCallInfo(alert, connect);
    }

    /**
     * Appends the lines logged since the last report up to time, marks time as reported and
     * drops the lines held.
     */
    public void appendReportAndReset(StringBuilder builder, long time) {
        long since = AppPreferences.getLastRilLogAppend(0).longValue();
        synchronized (events) {
            for (Map.Entry<Long, String> e : events.subMap(since, false, time, true).entrySet()) {
                builder.append("rl{").append(e.getValue()).append("}");
            }
            events.clear();
        }
        AppPreferences.setLastRilLogAppend(time);
    }
}
