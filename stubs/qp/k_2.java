// Stand-in for R8-renamed kotlin.jvm.functions.Function1: the same interface, extended.
package qp;

public interface k_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {}
