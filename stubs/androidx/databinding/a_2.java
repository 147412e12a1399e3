// Stand-in for the androidx data-binding runtime: the R8 name of BaseObservable.
package androidx.databinding;

public class a_2 extends BaseObservable {
}
