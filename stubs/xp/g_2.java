// Stand-in for R8-renamed kotlin.ranges.RangesKt: c = coerceAtLeast, f = coerceAtMost, i = coerceIn.
package xp;

public final class g_2 {
    private g_2() {}
    public static int c(int value, int minimum) { return kotlin.ranges.RangesKt.coerceAtLeast(value, minimum); }
    public static int f(int value, int maximum) { return kotlin.ranges.RangesKt.coerceAtMost(value, maximum); }
    public static float i(float value, float minimum, float maximum) { return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum); }
}
