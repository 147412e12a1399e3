/*
 * Reports how long and how often the screen was on since the last report. appendNorbeRix asks the
 * subscription provider for usage events between lastReportTime and now, keeps only the screen
 * interactive and non-interactive events, and pairs them into ScreenSession intervals. It buckets
 * those intervals by hour of day and appends a JSON object with each bucket's count and total
 * duration to the caller's StringBuilder. lastReportTime is the only shared state. It opens each
 * window and moves forward, in memory and in AppPreferences, only after a report is appended.
 */
package norberix;

import android.os.Build;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.json.JsonBuilder;
import metrics.CellKey;
import metrics.HistogramBuilder;
import metrics.MetricType;
import metrics.TimeCellKey;
import app.time.DateUtils;
import com.ixnebex.util.UsageStatsUtil;
import device.telemetry.AppPreferences;
import usage.foreground.UsageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NorbeRix {

    /**
     * Start of the next reporting window. It is read from AppPreferences at construction, with the
     * current time passed to that lookup.
     */
    long lastReportTime = AppPreferences.getScreenLastTrigger(StorageUtils.getCurrentTime());

    /**
     * The field and the stored preference change together, so a new instance picks up where the
     * last report ended.
     */
    private void updateLastReportTime(long currentTime) {
        this.lastReportTime = currentTime;
        AppPreferences.setScreenLastTrigger(currentTime);
    }

    // Helper to pair screen interactive/non-interactive events
    static List<ScreenSession> pairScreenSessions(List<UsageEvent> mEvents) {
        // startTime 0 means no session is open. An INTERACTIVE event replaces any open start, and
        // a NON_INTERACTIVE event closes it only if that start is earlier. Example: ON 100, ON
        // 150, OFF 200, OFF 250 gives one session 150–200, and the second OFF is ignored. An ON
        // with no later OFF yields nothing.
        List<ScreenSession> mSessions = new ArrayList<>();
        long startTime = 0;

        if (mEvents == null) {
            return mSessions;
        }

        // Sort events by time ascending
        mEvents = sortByTime(mEvents);

        for (UsageEvent usageEvent : mEvents) {

            if (usageEvent.getType() == UsageEvent.EventType.SCREEN_INTERACTIVE) {
                startTime = usageEvent.getTimestamp();

            } else if (usageEvent.getType() == UsageEvent.EventType.SCREEN_NON_INTERACTIVE) {

                // A screen-off with the same timestamp as the start, or with no open start, adds
                // no session. If a start is open and not later, it stays open.
                if (usageEvent.getTimestamp() > startTime && startTime > 0) {
                    mSessions.add(new ScreenSession(startTime, usageEvent.getTimestamp()));
                    startTime = 0;
                }
            }

        }

        return mSessions;
    }


    /**
     * Null input gives an empty list. Otherwise only the two screen event types are kept, and
     * pairScreenSessions relies on that.
     */
    static List<UsageEvent> filterScreenEvents(List<UsageEvent> events) {
        if (events == null) {
            return new ArrayList<>();
        }

        List<UsageEvent.EventType> eventTypes = new ArrayList<>();
        eventTypes.add(UsageEvent.EventType.SCREEN_INTERACTIVE);
        eventTypes.add(UsageEvent.EventType.SCREEN_NON_INTERACTIVE);

        return UsageStatsUtil.filterByType(events, eventTypes);
    }

    static List<UsageEvent> sortByTime(List<UsageEvent> events) {
        if (events == null) {
            return new ArrayList<>();
        }

        // Long.compare avoids the overflow that subtracting timestamps could cause.
        // Collections.sort is stable, so events with equal timestamps keep their input order.
        Collections.sort(events, (t1, t2) -> Long.compare(t1.getTimestamp(), t2.getTimestamp()));
        return events;
    }


    /**
     * Returns true after appending one JSON object and advancing the window, and false when
     * nothing was written.
     */
    public boolean appendNorbeRix(StringBuilder sb) {

        // Below API 28 it returns before reading events, so lastReportTime stays where it was.
        if (ServiceRegistry.getSdkVersion() < Build.VERSION_CODES.P) {
            // Screen usage not available
            return false;
        }

        long startTs = lastReportTime;
        long endTs = StorageUtils.getCurrentTime();

        List<UsageEvent> allEvents = ServiceRegistry.getSubscriptionProvider().getEvents(startTs, endTs);
        List<UsageEvent> filteredEvents = filterScreenEvents(allEvents);
        List<ScreenSession> summarizedEvents = pairScreenSessions(filteredEvents);

        // DAY_HOUR buckets each session by its start time. A session from 9:50 to 10:20 counts
        // entirely in the 9 o'clock bucket.
        HistogramBuilder histogramBuilder = new HistogramBuilder<>(new HistogramBuilder.BucketSpec<ScreenSession>() {

            @Override
            public MetricType getType() {
                return MetricType.DAY_HOUR;
            }

            @Override
            public CellKey bucketFor(ScreenSession item) {
                return new TimeCellKey(item.start);
            }
        });
        histogramBuilder.addAll(summarizedEvents);

        JsonBuilder suJson = new JsonBuilder();
        {
            JsonBuilder suMetricJson = new JsonBuilder()
                    .putInt("version", 1)
                    .putString("startTs", DateUtils.toDebugString(startTs))
                    .putString("endTs", DateUtils.toDebugString(endTs));

            suMetricJson.addObject("aggregates", buildAggregate(histogramBuilder.getBucketSpec().getType(), histogramBuilder.getBuckets()));
            suJson.addObject("norberix", suMetricJson);
        }

        sb.append(suJson.toString());

        // Updated only after the append, so the next call's window starts exactly at this endTs. A
        // screen-on just before endTs whose screen-off falls in the next window is paired in
        // neither window.
        updateLastReportTime(endTs);
        return true;
    }


    /**
     * Writes the type code, then one "entry" per bucket with its key, session count and summed
     * duration. For sessions 100–200 and 300–350, cnt is 2 and dur is 150. HashMap key order is
     * unspecified, so entry order can vary.
     */
    private JsonBuilder buildAggregate(MetricType type, HashMap<CellKey, List<ScreenSession>> agg) {
        JsonBuilder json = new JsonBuilder();
        json.putInt("type", type.getCode());
        for (CellKey t : agg.keySet()) {
            List<ScreenSession> sessions = agg.get(t);
            JsonBuilder  jb = new JsonBuilder().putCellKey("key", t).putInt("cnt", sessions.size())
                    .putLong("dur", totalDuration(sessions));
            json.addObject("entry", jb);
        }

        return json;
    }





    /**
     * A null list totals 0, and so does an empty one.
     */
    static long totalDuration(List<ScreenSession> sessions) {
        long total = 0;

        if (sessions == null) {
            return 0;
        }

        // Sum up the durations of each session
        for (ScreenSession s : sessions) {
            total += s.getDuration();
        }

        return total;
    }


}
