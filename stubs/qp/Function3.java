// Stand-in for R8-renamed kotlin.jvm.functions.Function3: the same interface, extended.
package qp;

public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {}
