/*
 * Reads usage data from the system UsageStatsManager, which is looked up lazily. It returns
 * per-app UsageStats for an interval, or turns the raw event stream for a time range into
 * UsageEvent objects.
 */
package app.device

import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import platform.bridge.UsageStatsProvider as UsageStatsMonitor
import usage.foreground.UsageEvent

/**
 * This interacts with the [UsageStatsManager] to get usage metrics for device.
 *
 * @property context App context
 */
internal class UsageStatsProvider(private val context: Context)
    : UsageStatsMonitor {

    private val usageStatsManager by lazy {
        context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

    override fun getUidStats(
        intervalType: Int, beginTime: Long, endTime: Long
    ) : List<UsageStats> {
        // A null query result becomes an empty list, so callers never receive null.
        val platformStats = usageStatsManager?.queryUsageStats(intervalType, beginTime, endTime)
        return platformStats ?: emptyList()
    }

    /**
     * Each loop step fills a fresh Event. Only events that getNextEvent reports as read are
     * converted and added, in stream order.
     */
    override fun getSummaryStats(beginTime: Long, endTime: Long): List<UsageEvent> {
        val events = usageStatsManager?.queryEvents(beginTime, endTime)
        val stats = ArrayList<UsageEvent>()
        if (events != null) {
            while (events.hasNextEvent()) {
                val event = UsageEvents.Event()
                if (events.getNextEvent(event)) {
                    val usageEvent = UsageEvent.fromPlatformEvent(event)
                    stats.add(usageEvent)
                }
            }
        }
        // This is empty when the manager is null or the range has no events.
        return stats
    }
}
