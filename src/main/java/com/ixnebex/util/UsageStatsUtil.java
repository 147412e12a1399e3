/*
 * Finds the package used most recently in a list of UsageStats, returning null for an empty list,
 * and filters UsageEvent objects by type while keeping their order.
 */
package com.ixnebex.util;

import android.app.usage.UsageStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import usage.foreground.UsageEvent;

public final class UsageStatsUtil {
    public static final UsageStatsUtil INSTANCE = new UsageStatsUtil();

    private UsageStatsUtil() {
    }

    public static final String findMostRecentPackage(List usageStats) {
        String packageName;
        if (usageStats.isEmpty()) {
            packageName = null;
        } else {
            // Entries are keyed by last-used time, so an equal time overwrites the earlier entry
            // and ties go to the later item in the list: times a=100, b=300, c=300 give c.
            TreeMap timesToUsage = new TreeMap();
            Iterator iterator = usageStats.iterator();

            while(iterator.hasNext()) {
                UsageStats packageUsage = (UsageStats)iterator.next();
                timesToUsage.put(packageUsage.getLastTimeUsed(), packageUsage);
            }

            if (!timesToUsage.isEmpty()) {
                Object mostRecent = timesToUsage.get(timesToUsage.lastKey());
                packageName = ((UsageStats)mostRecent).getPackageName();
            } else {
                packageName = null;
            }
        }

        return packageName;
    }

    public static final List filterByType(List events, List validTypes) {
        ArrayList filtered = new ArrayList();
        // A null event list yields an empty list rather than null.
        if (events == null) {
            return filtered;
        }

        Iterator iterator = events.iterator();
        while(iterator.hasNext()) {
            Object event = iterator.next();
            if (validTypes.contains(((UsageEvent)event).getType())) {
                filtered.add(event);
            }
        }

        return filtered;
    }
}
