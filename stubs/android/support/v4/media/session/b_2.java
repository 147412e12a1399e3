// Stand-in for an R8-made helper that stands where a removed class's cast was: its callers hand it a
// value and go on without a result (their comments say the value is only handed here and then
// ignored), so it takes the value and does nothing with it.
package android.support.v4.media.session;

public final class b_2 {
    private b_2() {}

    public static void a(Object value) {}
}
