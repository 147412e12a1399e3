// Stand-in for R8-renamed io.reactivex.MaybeObserver.
package kk;

public interface i_2<T> extends io.reactivex.MaybeObserver<T> {
}
