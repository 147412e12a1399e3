// Stand-in for R8-renamed kotlin.LazyKt: lazy and b (lazy) hand on to kotlin.LazyKt; the result is a dp.Lazy over the real one.
package dp;

import kotlin.jvm.functions.Function0;

public class LazyKt {
    public static <T> i_2<T> lazy(Function0<? extends T> initializer) { return new Holder<>(kotlin.LazyKt.lazy(initializer)); }
    public static <T> i_2<T> b(Function0<? extends T> initializer) { return lazy(initializer); }
    public static <T> i_2<T> a(m mode, Function0<? extends T> initializer) { return new Holder<>(kotlin.LazyKt.lazy(mode.real(), initializer)); }

    static final class Holder<T> implements i_2<T> {
        private final kotlin.Lazy<T> real;

        Holder(kotlin.Lazy<T> real) { this.real = real; }

        @Override public T getValue() { return real.getValue(); }
        @Override public boolean isInitialized() { return real.isInitialized(); }
        @Override public String toString() { return real.toString(); }
    }
}
