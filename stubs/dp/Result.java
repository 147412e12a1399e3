// Stand-in for R8-renamed kotlin.Result (second name): the same calls as dp.q_2.
package dp;

public final class Result {
    private Result() {}
    public static boolean d(Object value) { return q_2.d(value); }
    public static Throwable b(Object value) { return q_2.b(value); }
    public static Object e(Object boxed) { return q_2.e(boxed); }
}
