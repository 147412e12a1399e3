// Stand-in for R8-renamed kotlin.jvm.functions.Function1 (second name): the same interface, so a qp.k_2 too.
package qp;

public interface Function1<P1, R> extends k_2<P1, R> {}
