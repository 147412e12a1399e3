// Stand-in for the androidx data-binding runtime: the R8 name of InverseBindingListener, whose
// a() tells that a bound view's attribute changed.
package androidx.databinding;

public interface h_2 {
    void a();
}
