// Stand-in for R8-renamed io.reactivex.exceptions.Exceptions: a = propagate, b = throwIfFatal.
package ok;

import io.reactivex.exceptions.Exceptions;

public final class b_2 {
    private b_2() {}

    public static RuntimeException a(Throwable t) {
        return Exceptions.propagate(t);
    }

    public static void b(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
