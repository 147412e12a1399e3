// Stand-in for R8-renamed io.reactivex.exceptions.Exceptions: b = throwIfFatal.
package ok;

public final class Exceptions {
    private Exceptions() {}

    public static void throwIfFatal(Throwable t) {
        io.reactivex.exceptions.Exceptions.throwIfFatal(t);
    }

    public static void b(Throwable t) {
        throwIfFatal(t);
    }
}
