// Stand-in for R8-renamed io.reactivex.internal.util.OpenHashSet; hands on to RxJava's own set.
package el;

public final class OpenHashSet {
    private final io.reactivex.internal.util.OpenHashSet<Object> real = new io.reactivex.internal.util.OpenHashSet<>();

    public boolean add(Object value) {
        return real.add(value);
    }

    public boolean remove(Object value) {
        return real.remove(value);
    }

    public Object[] keys() {
        return real.keys();
    }

    public int size() {
        return real.size();
    }
}
