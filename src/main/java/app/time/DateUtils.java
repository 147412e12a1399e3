/*
 * Static helpers that turn epoch-millisecond timestamps into calendar fields, day and hour
 * boundaries, and text. Some work through java.util.Calendar in the default zone and others use
 * plain arithmetic on milliseconds. startOfDaysAgo and elapsedSince read the clock through
 * StorageUtils.
 */
package app.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.device4.StorageUtils;

public final class DateUtils {

    public static final DateUtils Instance = new DateUtils();

    /**
     * Integer division drops the fraction of c before the sum: a = 5000, b = 2000, c = 3,500,000
     * gives |3000 + 3| = 3003.
     */
    public static final long absDifference(long a, long b, long c) {
        return Math.abs(a - b + c / 1000000);
    }

    public final Calendar calendarAt(long ts) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ts);
        return cal;
    }

    public static final String formatDate(Date date) {
        // Null gives the literal text "null"; any other date gives the hex form from
        // toDebugString.
        return (date == null) ? "null" : toDebugString(date.getTime());
    }

    public static final String formatDateTime(long ts) {
        // A new formatter is made on each call, so threads never share one SimpleDateFormat. It
        // uses the default locale and zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ts));
    }

    public static final int hourOfDay(long ts) {
        return Instance.calendarAt(ts).get(Calendar.HOUR_OF_DAY);
    }

    public static final Calendar setEndOfDay(Calendar calendar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "cal");
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    public static final Calendar setStartOfDay(Calendar calendar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "cal");
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static final long startOfDaysAgo(int days) {

        long ct = StorageUtils.getCurrentTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ct);
        // Calendar.add carries across month and year boundaries. Zero days gives today's local
        // midnight, and a negative count moves forward.
        cal.add(Calendar.DAY_OF_YEAR, -1 * days);
        Instance.toStartOfDay(cal);
        return cal.getTimeInMillis();
    }

    private DateUtils() {
    }

    public final Calendar toStartOfDay(Calendar calendar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "<this>");
        return setStartOfDay(calendar);
    }

    public static final int dayOfYear(long ts) {
        return Instance.calendarAt(ts).get(Calendar.DAY_OF_YEAR);
    }

    public static final long endOfDay(long ts) {
        // Assumes a 24-hour day: the result is one millisecond before startOfDay plus 86,400,000.
        return startOfDay(ts) + 86400000L - 1;
    }

    public static final long startOfDay(long ts) {
        long tz = java.util.TimeZone.getDefault()
                .getOffset(ts);
        // Shifts to local time, floors to a whole day, then shifts back. With an offset of
        // 3,600,000 and ts 90,000,000: 93,600,000 floors to 86,400,000, and subtracting the offset
        // gives 82,800,000, which is local midnight.
        return (ts + tz)
                / 86400000L * 86400000L
                - tz;
    }

    public static final long elapsedSince(long ts) {
        return absDifference(StorageUtils.getCurrentTime(),
                StorageUtils.getStartTime(), ts);
    }

    public static final String toDebugString(long ts) {
        int tz = TimeZone.getDefault().getOffset(ts);
        // Timestamp and zone offset in hex, joined by '#'; ts 255 with an offset of 3,600,000
        // gives "ff#36ee80".
        return Long.toHexString(ts) + "#" + Integer.toHexString(tz);
    }

    public static final long truncateToHour(long ts) {
        // Floors to an hour counted from the epoch, not from local time: 5,400,000 becomes
        // 3,600,000. In a zone whose offset is not a whole hour, the result is not a full local
        // hour.
        long msec = 1 * 3600000L;
        return (ts / msec) * msec;
    }
}
