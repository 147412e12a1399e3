// Stand-in for R8-renamed androidx.lifecycle.LiveData: a subclass; e = getValue. It is built on MutableLiveData,
// so that the generated bindings' MutableLiveData casts hold for b0_2, the renamed MutableLiveData.
package androidx.lifecycle;

public class z_2<T> extends MutableLiveData<T> {
    public z_2() {}

    public z_2(T value) { super(value); }

    public T e() { return getValue(); }
}
