// Stand-in for R8-renamed io.reactivex.Observer.
package kk;

public interface r_2<T> extends io.reactivex.Observer<T> {
}
