// Stand-in for R8-renamed kotlin.time.DurationKt: h = toDuration(Int, DurationUnit), handed on to the
// Kotlin library; the result is a Duration's raw value.
package ls;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class c_2 {
    private c_2() {}

    public static long h(int value, d_2 unit) {
        return DurationKt.toDuration(value, DurationUnit.valueOf(unit.name()));
    }
}
