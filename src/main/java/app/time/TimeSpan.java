/*
 * Immutable pair of epoch-millisecond bounds with value equality. Its factory builds the span from
 * local midnight a given number of days back to the last millisecond of today, reading the clock
 * from StorageUtils and taking the day boundaries from DateUtils.
 */
package app.time;

import java.util.Calendar;

import app.device4.StorageUtils;

public final class TimeSpan {

    public static final TimeSpanFactory Factory = new TimeSpanFactory();

    private final long end;
    private final long start;

    public static final TimeSpan forLastDays(int days) {
        return TimeSpan.Factory.create(days);
    }

    public TimeSpan(long start, long en) {
        this.start = start;
        this.end = en;
    }

    public final long getEnd() {
        return this.end;
    }

    public final long getStart() {
        return this.start;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeSpan)) {
            return false;
        }
        TimeSpan ts = (TimeSpan) obj;
        if (this.start != ts.start) {
            return false;
        }
        return this.end == ts.end;
    }

    @Override
    public int hashCode() {
        // Combines both hashes with the factor 31, so spans that are equal by equals also get
        // equal hashes.
        return (Long.hashCode(this.start) * 31)
                + Long.hashCode(this.end);
    }

    @Override
    public String toString() {
        return "TimeSpan(start="
                + this.start
                + ", end="
                + this.end
                + ")";
    }

    public static final class TimeSpanFactory {

        /**
         * The constructor is private, so the Factory field holds the only instance.
         */
        private TimeSpanFactory() {
        }

        public final TimeSpan create(int days) {
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(StorageUtils.getCurrentTime());
            // toStartOfDay changes now in place, and setEndOfDay then moves that same calendar to
            // 23:59:59.999 today. With days 0 the span covers only today; with days 7 it covers
            // the seven previous days plus today.
            Calendar cal = DateUtils.Instance.toStartOfDay(now);
            long start = DateUtils.startOfDaysAgo(days);

            return new TimeSpan(start, DateUtils.setEndOfDay(cal).getTimeInMillis());
        }
    }
}
