// Stand-in for R8-renamed kotlin.collections.MapsKt: hands each called member on to it.
package ep;

import java.util.Map;

import dp.Pair;

public final class MapsKt {
    private MapsKt() {}

    @SafeVarargs
    public static <K, V> Map<K, V> k(Pair<? extends K, ? extends V>... pairs) {
        kotlin.Pair<? extends K, ? extends V>[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = new kotlin.Pair<>(pairs[i].getFirst(), pairs[i].getSecond());
        return kotlin.collections.MapsKt.mapOf(real);
    }
}
