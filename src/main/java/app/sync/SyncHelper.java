/*
 * Static front over a lazily fetched StatsDatabase: submit saves a SyncTask, getAll returns the
 * user-initiated entries in a new list, and isReady returns the result of clearSpeedtestTables.
 */
package app.sync;

import app.common.BaseHelper;
import app.monitor.Monitor;
import com.ixnebex.util.StatsDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class SyncHelper extends BaseHelper {
    private static StatsDatabase statsDatabase;

    private static StatsDatabase getStatsDatabase() {
        // Fetched from Monitor on first use and cached; if Monitor returns null, the next call
        // fetches again.
        if (statsDatabase == null) {
            statsDatabase = Monitor.getStatsDatabase();
        }
        return statsDatabase;
    }

    public static void submit(SyncTask syncTask) {
        getStatsDatabase().saveSpeedtest(syncTask);
    }

    public static List getAll() {
        // Copied into a new ArrayList, so callers can modify the result without affecting the list
        // the database returned.
        return new ArrayList(getStatsDatabase().loadUserInitiatedSpeedtests());
    }

    public static boolean isReady() {
        return getStatsDatabase().clearSpeedtestTables();
    }
}
