/*
 * Expands counters keyed by day of year into a TreeMap with one entry per calendar day, keyed by
 * that day's start in milliseconds, for each day from the one holding startTime whose start is
 * before endTime.
 */
package com.ixnebex.util;

import app.diagnostics.TrafficCounters;
import app.time.DateUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

public abstract class DailyBucketer {
    public static TreeMap<Long, TrafficCounters> groupByDay(Map<Integer, TrafficCounters> counters, long startTime, long endTime) {
        TreeMap<Long, TrafficCounters> byDay = new TreeMap<>();
        startTime = DateUtils.startOfDay(startTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);

        while(startTime < endTime) {
            // 6 is Calendar.DAY_OF_YEAR
            int dayOfYear = calendar.get(6);
            TrafficCounters dayCounters = counters.get(dayOfYear);
            // A day with no counters gets a fresh empty TrafficCounters, which is not stored back
            // into counters; a day that has counters maps to that same instance.
            if (dayCounters == null) {
                dayCounters = new TrafficCounters();
            }

            byDay.put(calendar.getTimeInMillis(), dayCounters);
            calendar.add(6, 1);
            startTime = calendar.getTimeInMillis();
        }

        return byDay;
    }
}
