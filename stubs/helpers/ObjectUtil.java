// Stand-in for RxJava's ObjectHelper under the name rx2.Timed imports; hands on to RxJava's own.
package helpers;

import io.reactivex.internal.functions.ObjectHelper;

public final class ObjectUtil {
    private ObjectUtil() {}

    public static <T> T requireNonNull(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    public static boolean equal(Object o1, Object o2) {
        return ObjectHelper.equals(o1, o2);
    }
}
