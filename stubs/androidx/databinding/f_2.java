// Stand-in for the androidx data-binding runtime: the R8 name of the binding component type.
package androidx.databinding;

public interface f_2 {
}
