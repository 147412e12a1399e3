// Stand-in for R8-renamed kotlin.Triple (final there, so not extended): three values, as the callers build them.
package lang;

public final class OverlayRequest<A, B, C> {
    private final A first;
    private final B second;
    private final C third;

    public OverlayRequest(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() { return first; }

    public B getSecond() { return second; }

    public C getThird() { return third; }
}
