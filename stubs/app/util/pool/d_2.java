// Stand-in for the R8-renamed kotlin.Pair (moved into app.util.pool, its first and second as a
// and b), as ApiClient and ApiErrorHandler build it: an OTP login's username and password.
package app.util.pool;

public final class d_2 {

    public final Object a;
    public final Object b;

    public d_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
