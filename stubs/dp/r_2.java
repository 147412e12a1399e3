// Stand-in for R8-renamed kotlin.ResultKt: a = createFailure.
package dp;

public final class r_2 {
    private r_2() {}
    public static Object a(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
}
