/*
 * Pairs a value, which may be null, with a time and a required TimeUnit, and compares, hashes and
 * prints by all three.
 */
package rx2;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.functions.ObjectHelper;

public final class Timed {

    final Object value;
    final long time;
    final TimeUnit unit;

    public Timed(Object value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit throws NullPointerException with "unit is null" at construction, so equals
        // and hashCode can rely on the unit being set.
        this.unit = (TimeUnit) ObjectHelper.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a Timed, null included, yields false; a null value equals only
        // another null value.
        boolean sameType = obj instanceof Timed;
        boolean result = false;
        if (sameType) {
            Timed timed = (Timed) obj;
            if (ObjectHelper.equals(value, timed.value)) {
                if (time == timed.time && ObjectHelper.equals(unit, timed.unit)) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        Object obj = this.value;
        long t = this.time;
        return (((obj != null ? obj.hashCode() : 0) * 31) + ((int) (t ^ (t >>> 31)))) * 31 + unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
