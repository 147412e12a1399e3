// Stand-in for R8-renamed androidx.lifecycle.LiveData: a subclass; e = getValue.
package androidx.lifecycle;

public class z_2<T> extends LiveData<T> {
    public z_2() {}

    public z_2(T value) { super(value); }

    public T e() { return getValue(); }
}
