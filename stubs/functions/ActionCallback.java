// Stand-in for R8-renamed kotlin.jvm.functions.Function2 (another name): the same interface, so a qp.o_2 too.
package functions;

public interface ActionCallback<P1, P2, R> extends qp.o_2<P1, P2, R> {}
