// Stand-in for R8-renamed kotlin.ranges.IntRange (final there): holds one; real() gives it to Kotlin's own calls.
package xp;

public final class c_2 {
    private final kotlin.ranges.IntRange range;

    public c_2(int start, int endInclusive) { range = new kotlin.ranges.IntRange(start, endInclusive); }

    public kotlin.ranges.IntRange real() { return range; }
}
