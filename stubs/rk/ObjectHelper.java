// Stand-in for R8-renamed io.reactivex.internal.functions.ObjectHelper; hands on to RxJava's own.
package rk;

public final class ObjectHelper {
    private ObjectHelper() {}

    public static <T> T requireNonNull(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}
