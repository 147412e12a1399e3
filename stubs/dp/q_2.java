// Stand-in for R8-renamed kotlin.Result (an inline class there, whose static members are named
// isSuccess-impl and the like, which Java source cannot call): values are boxed as Kotlin boxes them (a failure is
// kotlin.ResultKt.createFailure's object); d = isSuccess, c = isFailure, b = exceptionOrNull (the compiled
// onFailure; its callers drop the answer), a = constructor-impl, e = unbox-impl (a boxed kotlin.Result, as a
// LiveData of Result hands it on, gives its inner value).
package dp;

public final class q_2 {
    private q_2() {}

    public static Object a(Object value) { return value; }

    public static boolean d(Object value) { return !c(value); }

    public static boolean c(Object value) { return value instanceof kotlin.Result.Failure; }

    public static Throwable b(Object value) { return c(value) ? ((kotlin.Result.Failure) value).exception : null; }

    public static Object e(Object boxed) {
        if (!(boxed instanceof kotlin.Result)) return boxed;
        try {
            return kotlin.Result.class.getMethod("unbox-impl").invoke(boxed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
