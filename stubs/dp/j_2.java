// Stand-in for R8-renamed kotlin.LazyKt (second name): a = lazy(mode, initializer), b = lazy(initializer).
package dp;

public final class j_2 extends LazyKt {}
