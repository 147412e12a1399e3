// Stand-in for the androidx data-binding runtime: the R8 name of InverseBindingListener, whose
// a() tells that a bound view's attribute changed. It is an InverseBindingListener whose
// onChange hands on to a(), so the text and checked adapters take it.
package androidx.databinding;

public interface h_2 extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
