// Stand-in for the androidx data-binding runtime: the R8 name of DataBindingUtil.
package androidx.databinding;

public class g_2 extends DataBindingUtil {
}
