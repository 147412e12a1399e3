// Stand-in for R8-renamed kotlin.Pair (final there, so not extended): two values, as the callers build them.
package dp;

public final class Pair<A, B> {
    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() { return first; }

    public B getSecond() { return second; }

    public kotlin.Pair<A, B> toPair() { return new kotlin.Pair<>(first, second); }
}
