// Stand-in for the androidx data-binding runtime: the R8 name of ObservableField.
package androidx.databinding;

public class l_2<T> extends ObservableField<T> {
    public l_2() {
    }

    public l_2(T value) {
        super(value);
    }
}
