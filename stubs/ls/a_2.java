// Stand-in for R8-renamed kotlin.time.Duration as Java sees it boxed: b = box-impl; holds the raw
// value that kotlin.time makes (DurationKt.toDuration). Duration is an inline class there, and Java
// source cannot call its box-impl.
package ls;

public final class a_2 {
    private final long rawValue;

    private a_2(long rawValue) {
        this.rawValue = rawValue;
    }

    public static a_2 b(long rawValue) {
        return new a_2(rawValue);
    }
}
