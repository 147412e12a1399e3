/*
 * Returns lists of usage stats, either for one uid or as a summary, over a start and end time.
 */
package platform.bridge;

import java.util.List;

public interface UsageStatsProvider {
    List getUidStats(int uid, long startTime, long endTime);
    List getSummaryStats(long startTime, long endTime);
}
