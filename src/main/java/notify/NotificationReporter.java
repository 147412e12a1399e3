/*
 * Builds a JSON report of how many user-interaction events each app produced since the last
 * report. appendReport fetches usage events between the stored last report time and now,
 * filterEvents keeps user interactions and drops quick repeats from one package, a
 * HistogramBuilder groups them by package and time, and buildAggregate writes one count per
 * bucket. The end time is then stored, so the next call starts where this one stopped.
 */
package notify;

import app.device4.StorageUtils;

import com.ixnebex.util.UsageStatsUtil;

import app.time.DateUtils;

import histogram.CellKey;
import histogram.HistogramBuilder;
import histogram.MetricType;
import histogram.PackageKey;

import app.json.JsonBuilder;

import device.telemetry.AppPreferences;

import app.device.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import usage.foreground.UsageEvent;

public class NotificationReporter {

    /**
     * Start of the next report window, kept in step with AppPreferences by setLastReportTime.
     */
    long lastReportTime;
    private static final int INTERACTION_THRESHOLD_MS = 2000;

    public NotificationReporter() {
        lastReportTime = AppPreferences.getNotificationLastTrigger(StorageUtils.getCurrentTime());
    }

    /**
     * A null list yields an empty list. Repeats are measured from the last kept event and not the
     * previous raw one: package A at 10000, 11500, 13000 and 14000 ms keeps 10000 and 13000, since
     * 11500 and 14000 are each within 2000 ms of the kept event before them.
     */
    static List filterEvents(List<UsageEvent> inputEventList) {
        List<PackageEvent> packageList = new ArrayList<>();
        if (null == inputEventList) {
            return packageList;
        }
        String lastPackageName = "";
        long lastEventTs = 0;
        List<UsageEvent.EventType> interactionEvent = new ArrayList<>();
        interactionEvent.add(UsageEvent.EventType.USER_INTERACTION);
        List<UsageEvent> eventList = UsageStatsUtil.filterByType(inputEventList, interactionEvent);
        for (UsageEvent currentEvent : eventList) {
            long diff = currentEvent.getTimestamp() - lastEventTs;
            // A gap of exactly 2000 ms still counts as a repeat because the test is <=.
            if (diff <= INTERACTION_THRESHOLD_MS && lastPackageName.equals(currentEvent.getPackageName())) {
                //SKIP sequential same package events in less than threshold.
                continue;
            }
            packageList.add(new PackageEvent(currentEvent.getTimestamp(), currentEvent.getPackageName()));
            lastEventTs = currentEvent.getTimestamp();
            lastPackageName = currentEvent.getPackageName();
        }
        return packageList;
    }



    /**
     * Writes the metric type code and, for each bucket key, an entry with the number of events in
     * that bucket; HashMap gives no fixed key order.
     */
    private JsonBuilder buildAggregate(final MetricType type, HashMap<CellKey, ? extends List<?>> buckets) {
        JsonBuilder metadata = new JsonBuilder()
                .putInt("type", type.getCode());

        for (final CellKey key : buckets.keySet()) {
            metadata.putObject("entry",
                    new JsonBuilder()
                            .putKey("key", key)
                            .putInt("cnt", buckets.get(key).size()));
        }
        return metadata;
    }

    private void setLastReportTime(long lastReportTime) {
        this.lastReportTime = lastReportTime;
        AppPreferences.setNotificationLastTrigger(lastReportTime);
    }

    public boolean appendReport(StringBuilder reportData) {
        // Below API level 23 nothing is appended and the stored time does not move.
        if (ServiceRegistry.getSdkVersion() < 23) {
            return false;
        }
        long lastTs = lastReportTime;
        long currentTime = StorageUtils.getCurrentTime();
        List eventList = ServiceRegistry.getSubscriptionProvider().getUsageEvents(lastTs, currentTime);
        List<PackageEvent> packageEvents = filterEvents(eventList);
        HistogramBuilder<PackageEvent> builder = new HistogramBuilder<>(
                new HistogramBuilder.KeyProvider<PackageEvent>() {
                    @Override
                    public CellKey toKey(final PackageEvent input) {
                        return new PackageKey(input.packageName, input.timestamp);
                    }

                    @Override
                    public MetricType getType() {
                        return MetricType.PACKAGE_DAY_HOUR;
                    }
                });
        builder.add(packageEvents);
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putObject("Notifications",
                new JsonBuilder()
                        .putInt("version", 1)
                        .putString("startTs", DateUtils.toDebugString(lastTs))
                        .putString("endTs", DateUtils.toDebugString(currentTime))
                        .putObject("aggregates",
                                buildAggregate(builder.build().getMetricType(), builder.getBuckets())));
        reportData.append(jsonBuilder.toString());
        // The time is advanced only after the report is appended, so an exception earlier leaves
        // the window for the next call; a window with no events still produces a report and moves
        // the time.
        setLastReportTime(currentTime);
        return true;
    }


}
