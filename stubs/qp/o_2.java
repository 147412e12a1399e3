// Stand-in for R8-renamed kotlin.jvm.functions.Function2, whose invoke is renamed n: extended, invoke hands on to n.
package qp;

public interface o_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R n(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) { return n(p1, p2); }
}
