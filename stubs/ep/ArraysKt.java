// Stand-in for R8-renamed kotlin.collections.ArraysKt: each call hands on to it.
package ep;

import java.util.List;

public final class ArraysKt {
    private ArraysKt() {}
    public static <T> List<T> Y(T[] array) { return kotlin.collections.ArraysKt.toList(array); }
    public static <T> List<T> h0(T[] array) { return kotlin.collections.ArraysKt.toList(array); }
    public static <T> boolean contains(T[] array, T element) { return kotlin.collections.ArraysKt.contains(array, element); }
    public static <T> int D(T[] array, T element) { return kotlin.collections.ArraysKt.indexOf(array, element); }
}
