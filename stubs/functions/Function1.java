// Stand-in for R8-renamed kotlin.jvm.functions.Function1 (third name): the same interface, so a qp.k_2 too.
package functions;

public interface Function1<P1, R> extends qp.k_2<P1, R> {}
