package traffic;

import app.diagnostics.TrafficCounters;

import com.ixnebex.util.ScheduledJob;
import com.ixnebex.util.StatsDatabase;

import java.util.Calendar;
import java.util.List;

/**
 * This is a scheduled job that collects traffic usage. UsageTrackerFactory chooses which
 * implementation is used.
 */
public interface UsageTracker extends ScheduledJob {

    void reset();

    void setEnabled(boolean enabled);

    void appendReport(StringBuilder builder);

    void flush();

    void configure(StatsDatabase database);

    void setListener(StatsDatabase database);

    void storeRecords(List records, long limitTs, boolean partialEnd);

    TrafficCounters getUsageForDay(Calendar calendar);
}
