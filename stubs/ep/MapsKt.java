// Stand-in for R8-renamed kotlin.collections.MapsKt: each call hands on to it (k = mapOf, t = toMutableMap, o = plus, d = mapCapacity).
package ep;

import java.util.Map;
import kotlin.Pair;

public class MapsKt {
    @SafeVarargs
    public static <K, V> Map<K, V> k(Pair<? extends K, ? extends V>... pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }
    public static <K, V> Map<K, V> t(Map<? extends K, ? extends V> map) { return kotlin.collections.MapsKt.toMutableMap(map); }
    public static <K, V> Map<K, V> o(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) { return kotlin.collections.MapsKt.plus(map, other); }
    public static int d(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
}
