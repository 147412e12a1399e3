/*
 * Keeps per-day traffic counters keyed by day of year in a concurrent sorted map. updateToday
 * refreshes today and yesterday from the UsageTracker, and each put trims days outside the kept
 * window. As a ScheduledJob, shouldRun refreshes and copies every day into snapshot, configure
 * writes snapshot to the database, and execute clears it. So configure writes an empty map unless
 * shouldRun ran after the last execute.
 */
package traffic;

import app.device4.StorageUtils;
import app.diagnostics.TrafficCounters;
import com.ixnebex.util.DailyBucketer;
import com.ixnebex.util.Logger2;
import com.ixnebex.util.ScheduledJob;
import com.ixnebex.util.StatsDatabase;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class TotalTraffic implements ScheduledJob {

    /**
     * Shared scratch calendar: trimOutsideWindow and updateToday both reset and move it, so its
     * time is only meaningful right after a setTimeInMillis.
     */
    private final Calendar calendar = new GregorianCalendar();
    /**
     * Keys are Integer day-of-year values (1..366), with no year, so the same day in different
     * years shares one entry.
     */
    private final ConcurrentSkipListMap dailyTraffic = new ConcurrentSkipListMap();
    private TreeMap snapshot = new TreeMap();
    private final UsageTracker provider;

    public TotalTraffic(UsageTracker provider) {
        this.provider = provider;
    }

    /**
     * Earliest time among the day-of-year keys of the map, each resolved to its latest occurrence not after now.
     */
    static long earliestDayStart(Map map) {
        if (map == null || map.isEmpty()) {
            return StorageUtils.getCurrentTime();
        }
        long now = StorageUtils.getCurrentTime();
        long result = now;
        Calendar cal = Calendar.getInstance();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry e = (Map.Entry) it.next();
            int day = (Integer) e.getKey();
            // Each key starts again from now; field 6 is DAY_OF_YEAR, and the time of day stays
            // that of now.
            cal.setTimeInMillis(now);
            cal.set(6, day);
            long t = cal.getTimeInMillis();
            // A day later in this year must be last year's; field 1 is YEAR. For example, on day
            // 10, key 350 resolves to day 350 of the previous year.
            if (t > now) {
                cal.add(1, -1);
                t = cal.getTimeInMillis();
            }
            result = Math.min(result, t);
        }
        return result;
    }

    private void put(Integer dayOfYear, long rx, long tx, long rxP, long txP) {
        TrafficCounters t;
        t = new TrafficCounters();
        t.rxBytes = rx;
        t.txBytes = tx;
        t.rxPackets = rxP;
        t.txPackets = txP;
        // Replaces any counters already stored for that day.
        this.dailyTraffic.put(dayOfYear, t);
        trimOutsideWindow();
    }

    // Drops the days outside the window from 60 days ago to 30 days ahead.
    private void trimOutsideWindow() {
        calendar.setTimeInMillis(StorageUtils.getCurrentTime());
        // lowerWrapDOY is the day of year 60 days back. Adding 90 then gives the day 30 days
        // ahead.
        calendar.add(6, -60);
        int lowerWrapDOY = calendar.get(6);

        calendar.add(6, 90);
        int upperWrapDOY = calendar.get(6);

        Set extraRange = new HashSet();
        // No year wrap: keys below lower and at or above upper go. On day 200, lower is 140 and
        // upper is 230, so 140..229 stay.
        if (lowerWrapDOY > 0 && upperWrapDOY > lowerWrapDOY) {
            extraRange.addAll(dailyTraffic.headMap(lowerWrapDOY).keySet());
            extraRange.addAll(dailyTraffic.tailMap(upperWrapDOY).keySet());
        } else {
            // Window crosses a year end, so the gap [upper, lower) is dropped. On day 20 after a
            // 365-day year, lower is 325 and upper is 50, so days 50..324 go.
            extraRange.addAll(dailyTraffic.subMap(upperWrapDOY, lowerWrapDOY).keySet());
        }
        for (Iterator intIter = extraRange.iterator(); intIter.hasNext();) {
            Integer extraDayOfYear = (Integer) intIter.next();
            dailyTraffic.remove(extraDayOfYear);
        }
    }

    @Override
    public boolean shouldRun() {
        // Refreshes today and yesterday before the copy is taken.
        updateToday();

        snapshot.clear();
        synchronized(this.dailyTraffic) {
            Set dayOfYearSet = this.dailyTraffic.keySet();
            for (Iterator dayIter = dayOfYearSet.iterator(); dayIter.hasNext();) {
                Integer dayOfYear = (Integer) dayIter.next();
                TrafficCounters duplicate = new TrafficCounters();
                // Each snapshot entry is its own new TrafficCounters, filled by set from the live
                // one.
                duplicate.set((TrafficCounters) dailyTraffic.get(dayOfYear));
                snapshot.put(dayOfYear, duplicate);
            }
        }
        // Always asks to run.
        return true;
    }

    @Override
    public void execute() {
        snapshot.clear();
    }

    /**
     * Fetches the total usage from start to end, both epochs (ms).
     */

    public TreeMap getRange(long start, long end) {
        return DailyBucketer.groupByDay(this.dailyTraffic, start, end);
    }

    /**
     * Restores the total usage from the database.
     */

    public void restore (StatsDatabase database) {
        try {
            // A load failure is logged and swallowed, leaving whatever the map already holds.
            database.loadTotalTraffic(this.dailyTraffic);
        } catch (Exception e) {
            Logger2.logWithDetails("RO.TotalTraffic", e, "restore from database: TotalTraffic.deserialize");
        }
    }

    /**
     * Writes the snapshot of the total usage to the database.
     */
    @Override
    public void configure(StatsDatabase db) {
        db.replaceTotalTraffic(snapshot);
    }

    public void clearAll() {
        // Clears only the live map; snapshot keeps its contents until the next shouldRun or
        // execute.
        dailyTraffic.clear();
    }

    long getEarliest() {
        return earliestDayStart(dailyTraffic);
    }

    public synchronized void updateToday() {
        this.calendar.setTimeInMillis(StorageUtils.getCurrentTime());
        TrafficCounters t = this.provider.getUsageForDay(this.calendar);
        // Day of year is field 6 of the calendar.
        put(Integer.valueOf(this.calendar.get(6)), t.rxBytes, t.txBytes, t.rxPackets, t.txPackets);

        // Reset is needed because put trims through the same calendar and leaves it moved.
        this.calendar.setTimeInMillis(StorageUtils.getCurrentTime());
        // Yesterday's counters are fetched again as well and overwrite the stored entry.
        this.calendar.add(6, -1);

        t = this.provider.getUsageForDay(this.calendar);
        put(Integer.valueOf(this.calendar.get(6)), t.rxBytes, t.txBytes, t.rxPackets, t.txPackets);
    }
}
