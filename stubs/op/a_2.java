// Stand-in for R8-renamed kotlin.jdk7.AutoCloseableKt (closeFinally, the end of a use block): hands on to it.
package op;

public final class a_2 {
    private a_2() {}
    public static void a(AutoCloseable closeable, Throwable cause) { kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause); }
}
