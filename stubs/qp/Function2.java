// Stand-in for R8-renamed kotlin.jvm.functions.Function2: the same interface, extended.
package qp;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {}
