// Stand-in for R8-renamed io.reactivex.ObservableSource.
package kk;

public interface p_2<T> extends io.reactivex.ObservableSource<T> {
}
