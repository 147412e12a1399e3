package traffic;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.diagnostics.TrafficCounters;
import app.ixnebex.FeatureConfig;
import app.json.JsonBuilder;
import app.monitor.Monitor;

import com.ixnebex.util.StatsDatabase;

import device.telemetry.AppPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Most job calls are delegated to TrafficManager. appendReport builds the per-app report itself,
 * from NetworkUsageReader buckets plus buckets stored in the database.
 */
public class UsageTrackerImpl implements UsageTracker {
    private final UsageBaseline baseline = new UsageBaseline();
    private final NetworkUsageReader usageReader = new NetworkUsageReader();
    private final StatsDatabase database;
    private TrafficManager trafficManager;
    private boolean mobileEnabled = false;
    private boolean wifiEnabled = false;
    private boolean mobileTotalEnabled = false;
    private boolean wifiTotalEnabled = false;

    public UsageTrackerImpl(StatsDatabase database) {
        this(new TrafficManager(), database);
    }

    /**
     * loadSettings has to run first, because the total flags it reads are passed to the manager
     * below.
     */
    UsageTrackerImpl(TrafficManager trafficManager, StatsDatabase database) {
        this.trafficManager = trafficManager;
        this.database = database;
        loadSettings();
        this.trafficManager.setMobileEnabled(false);
        this.trafficManager.setWifiEnabled(false);
        this.trafficManager.setTotalEnabled(mobileTotalEnabled);
        this.trafficManager.setMobileTotalEnabled(wifiTotalEnabled);
        this.trafficManager.unregister();
    }

    @Override
    public void execute() { trafficManager.execute(); }

    @Override
    public TrafficCounters getUsageForDay(Calendar day) { return trafficManager.getUsageForDay(day); }

    /**
     * The start is never earlier than 7 days before now: a baseline 10 days old becomes now -
     * 604800000. A start later than now moves that network's persisted baseline to now and gives
     * an empty window.
     */
    static long clampStart(long startTs, long nowTs, UsageBaseline baseline, UsageBaseline.NetworkType type) {
        long minStart = nowTs - 604800000L; // 7 days
        long resolvedStart = Math.max(startTs, minStart);
        // If the start is in the future, reset query ts to now
        if (resolvedStart > nowTs) {
            baseline.advanceTo(nowTs, type);
            resolvedStart = nowTs;
        }
        return resolvedStart;
    }

    /**
     * This returns the latest bucket end, or the fallback when no bucket ends after -1, as with an
     * empty list.
     */
    static long maxEndTime(List<NetworkUsageReader.UsageBucket> buckets, long fallback) {
        long max = -1;
        for (NetworkUsageReader.UsageBucket b : buckets) {
            if (b.getEndTime() > max) max = b.getEndTime();
        }
        return max != -1 ? max : fallback;
    }

    /**
     * The baseline advances to the last complete bucket end. Usage from that point to endTs is
     * read grouped and sent together with the grouped buckets stored by the previous report. The
     * new grouped buckets then replace the stored ones.
     */
    private List<NetworkUsageReader.UsageBucket> collectMobileRecords(long mobileStart, long endTs, String subscriberId) {
        List<NetworkUsageReader.UsageBucket> result;
        if (mobileEnabled) {
            result = usageReader.readBucketsForSubscriber(mobileStart, endTs, subscriberId);
            long end = maxEndTime(result, mobileStart);
            baseline.setMobileQueryTs(end);
            result.addAll(database.loadAppDataBuckets(StatsDatabase.NetworkType.MOBILE));
            List<NetworkUsageReader.UsageBucket> grouped = usageReader.getGroupedUsageForSubscriber(end, endTs, subscriberId);
            result.addAll(grouped);
            database.replaceAppDataBuckets(grouped, StatsDatabase.NetworkType.MOBILE);
        } else {
            result = new ArrayList<>();
        }
        if (mobileTotalEnabled) {
            // Hourly totals are appended even when per-app mobile tracking is off.
            fillHourlyRecords(mobileStart, endTs, 0, result); // 0 = MOBILE
        }
        return result;
    }

    /**
     * Both bounds are inclusive, so a record starting exactly on an hour boundary matches two
     * adjacent hours. fillHourlyRecords removes it on the first match, so it is counted once, in
     * the earlier hour.
     */
    private boolean matchesRecord(UsageRecord record, int type, long startMs, long endMs) {
        if (record.startTime < startMs || record.startTime > endMs) return false;
        if (!record.isCleaned()) return false;
        return (type == 0 && record.wifi) || (type == 1 && !record.wifi);
    }


    private List<NetworkUsageReader.UsageBucket> collectWifiRecords(long wifiStart, long endTs) {
        List<NetworkUsageReader.UsageBucket> result;
        if (wifiEnabled) {
            result = usageReader.getDeviceBuckets(wifiStart, endTs);
            long end = maxEndTime(result, wifiStart);
            baseline.setWifiQueryTs(end);
            result.addAll(database.loadAppDataBuckets(StatsDatabase.NetworkType.WIFI));
            List<NetworkUsageReader.UsageBucket> grouped = usageReader.getGroupedUsage(end, endTs);
            result.addAll(grouped);
            database.replaceAppDataBuckets(grouped, StatsDatabase.NetworkType.WIFI);
        } else {
            result = new ArrayList<>();
        }
        if (wifiTotalEnabled) {
            fillHourlyRecords(wifiStart, endTs, 1, result);
        }
        return result;
    }

    /**
     * Fields 12, 13 and 14 are Calendar.MINUTE, SECOND and MILLISECOND, so this truncates the time
     * to the start of its hour.
     */
    private static void clearTimeFields(Calendar calendar) {
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }

    /**
     * With no permissions, all four flags stay false and both collectors return empty lists.
     */
    private void loadSettings() {
        FeatureConfig permissions = Monitor.getPermissions();
        if (permissions != null) {
            mobileEnabled = permissions.isAppsMobile();
            wifiEnabled = permissions.isAppsWifi();
            mobileTotalEnabled = permissions.isTotalMobile();
            wifiTotalEnabled = permissions.isTotalWifi();
        }
    }

    @Override
    public boolean shouldRun() { return trafficManager.shouldRun(); }

    @Override
    public void reset() { trafficManager.reset(); }

    @Override
    public void setEnabled(boolean enabled) { trafficManager.setEnabled(enabled); }


    /**
     * This is synchronized because it reads and advances persisted baselines. The per-network
     * baselines move inside the collectors; the overall query time is saved only after the report
     * has been appended.
     */
    @Override
    public synchronized void appendReport(StringBuilder builder) {
        long nowTs = StorageUtils.getCurrentTime();
        long baselineMobile = baseline.getMobileQueryTs();
        long baselineWifi = baseline.getWifiQueryTs();

        long mobileStart = clampStart(baselineMobile, nowTs, baseline, UsageBaseline.NetworkType.MOBILE);
        long wifiStart = clampStart(baselineWifi, nowTs, baseline, UsageBaseline.NetworkType.WIFI);

        String subscriberId = ServiceRegistry.getTelephonyInfo().getImei();
        List<NetworkUsageReader.UsageBucket> mobileRecords = collectMobileRecords(mobileStart, nowTs, subscriberId);
        List<NetworkUsageReader.UsageBucket> wifiRecords = collectWifiRecords(wifiStart, nowTs);

        JsonBuilder json = new AppUsageWriter(ServiceRegistry.getVoiceCallProvider())
                .setMobilePeriod(mobileStart, nowTs, subscriberId, mobileRecords)
                .setWifiPeriod(wifiStart, nowTs, wifiRecords)
                .build();
        builder.append(json.toString());

        baseline.setQueryTs(nowTs);
    }


    @Override
    public void flush() { trafficManager.flush(); }

    @Override
    public void configure(StatsDatabase statsDatabase) { trafficManager.configure(statsDatabase); }

    @Override
    public void storeRecords(List records, long limitTs, boolean partialEnd) {
        trafficManager.storeRecords(records, limitTs, partialEnd);
    }

    /**
     * This works on a copy of entry list 1, so removing matched records leaves the manager's list
     * untouched. The hours covered run from the floor of start to the floor of end plus one hour.
     * For example, 10:25 to 13:40 covers the 10:00, 11:00, 12:00 and 13:00 slots. Each match
     * becomes a bucket with uid 1, the "Total Traffic" entry in AppUsageWriter.
     */
    void fillHourlyRecords(long startMs, long endMs, int type, List<NetworkUsageReader.UsageBucket> out) {
        // This is called before copying, so the copy reflects the normalized entries.
        trafficManager.normalizeRecords();
        List<UsageRecord> copy = new ArrayList<>(((TraceEntries) trafficManager.getEntries().get(1)).getEntries());

        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startMs);
        clearTimeFields(startCal);

        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endMs);
        endCal.add(Calendar.HOUR_OF_DAY, 1);
        clearTimeFields(endCal);

        while (startCal.getTimeInMillis() < endCal.getTimeInMillis()) {
            long hourStart = startCal.getTimeInMillis();
            long hourEnd = hourStart + 3600000;
            Iterator<UsageRecord> iter = copy.iterator();
            while (iter.hasNext()) {
                UsageRecord r = iter.next();
                if (matchesRecord(r, type, hourStart, hourEnd)) {
                    out.add(new NetworkUsageReader.DisplayUsageBucket(
                            1, hourStart, hourEnd,
                            r.getMobileTotal(), r.getWifiTotal(),
                            r.isForeground()));
                    iter.remove();
                }
            }
            startCal.add(Calendar.HOUR_OF_DAY, 1);
        }
    }

    @Override
    public void setListener(StatsDatabase statsDatabase) {
        trafficManager.setListener(statsDatabase);
    }

    /**
     * These are three query timestamps mirrored in AppPreferences and loaded once at construction.
     * Each setter persists the value before updating the field, so a new tracker resumes from the
     * last saved point.
     */
    static class UsageBaseline {
        private long queryTs;
        private long mobileQueryTs;
        private long wifiQueryTs;

        UsageBaseline() {
            this.load();
        }

        private void load() {
            long nowTs = StorageUtils.getCurrentTime();
            mobileQueryTs = AppPreferences.getAppUsageMobileQueryTs(nowTs);
            wifiQueryTs = AppPreferences.getAppUsageWifiQueryTs(nowTs);
            queryTs = AppPreferences.getAppUsageQueryTs(nowTs);
        }

        long getMobileQueryTs() { return mobileQueryTs; }

        void setQueryTs(long ts) {
            AppPreferences.setAppUsageQueryTs(ts);
            queryTs = ts;
        }

        void advanceTo(long ts, NetworkType type) {
            switch (type) {
                case MOBILE: setMobileQueryTs(ts); break;
                case WIFI: setWifiQueryTs(ts); break;
                default: break;
            }
        }

        long getWifiQueryTs() { return wifiQueryTs; }

        void setMobileQueryTs(long ts) {
            AppPreferences.setAppUsageMobileQueryTs(ts);
            mobileQueryTs = ts;
        }

        void setWifiQueryTs(long ts) {
            AppPreferences.setAppUsageWifiQueryTs(ts);
            wifiQueryTs = ts;
        }

        enum NetworkType { MOBILE, WIFI }
    }
}
