// Stand-in for R8-renamed kotlin.jvm.functions.Function3, whose invoke is renamed g: extended, invoke hands on to g.
package qp;

public interface p_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R g(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) { return g(p1, p2, p3); }
}
