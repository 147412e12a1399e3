// Stand-in for R8-renamed androidx.lifecycle.MutableLiveData: a LiveData (through z_2, so that code reading a z_2 sees it)
// with setValue and postValue public as MutableLiveData has them; p = setValue.
package androidx.lifecycle;

public class b0_2<T> extends z_2<T> {
    public b0_2() {}

    public b0_2(T value) { super(value); }

    @Override
    public void setValue(T value) { super.setValue(value); }

    @Override
    public void postValue(T value) { super.postValue(value); }

    public void p(T value) { setValue(value); }
}
