// Stand-in for R8-renamed kotlin.collections.CollectionsKt: each call hands on to it, under the names the callers use.
package ep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class CollectionsKt {
    public static <T> List<T> emptyList() { return kotlin.collections.CollectionsKt.emptyList(); }
    public static <T> List<T> j() { return emptyList(); }
    public static int collectionSizeOrDefault(Iterable<?> iterable, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, fallback); }
    public static int u(Iterable<?> iterable, int fallback) { return collectionSizeOrDefault(iterable, fallback); }
    public static void t() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
    public static void s() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
    public static <T> List<T> x0(Collection<? extends T> first, Iterable<? extends T> second) { return kotlin.collections.CollectionsKt.plus(first, second); }
    public static <T> List<T> z0(Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.reversed(iterable); }
    public static <T> ArrayList<T> f(T[] elements) { return kotlin.collections.CollectionsKt.arrayListOf(elements); }
    @SafeVarargs
    public static <T> List<T> m(T... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
    public static <T> List<T> o(T[] elements) { return kotlin.collections.CollectionsKt.listOfNotNull(elements); }
    public static int l(List<?> list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static <T> T g0(List<? extends T> list) { return kotlin.collections.CollectionsKt.first(list); }
    public static <T> T e0(List<? extends T> list) { return kotlin.collections.CollectionsKt.first(list); }
    public static <T> T h0(List<? extends T> list, int index) { return kotlin.collections.CollectionsKt.getOrNull(list, index); }
    public static List<Integer> K0(kotlin.ranges.IntRange range) { return kotlin.collections.CollectionsKt.toList(range); }
    public static <T> boolean F(List<T> list, Function1<? super T, Boolean> predicate) { return kotlin.collections.CollectionsKt.removeAll(list, predicate); }
    public static <T> String n0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
                                CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) { return kotlin.collections.CollectionsKt.mutableListOf(elements); }
    public static <T> List<T> b0(Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.filterNotNull(iterable); }
    public static <T> String joinToString$default(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
                                                  CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        return n0(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }
    public static <T> void y(List<T> list, java.util.Comparator<? super T> comparator) { kotlin.collections.CollectionsKt.sortWith(list, comparator); }
}
