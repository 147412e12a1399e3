// Stand-in for R8-renamed kotlin.TuplesKt: a = to, making a kotlin.Pair.
package dp;

public final class v_2 {
    private v_2() {}
    public static <A, B> kotlin.Pair<A, B> a(A first, B second) { return kotlin.TuplesKt.to(first, second); }
}
