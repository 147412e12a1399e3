// Stand-in for the androidx data-binding runtime: the R8 name of ObservableMap.
package androidx.databinding;

public interface n_2<K, V> extends ObservableMap<K, V> {
}
