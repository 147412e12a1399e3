// Stand-in for R8-renamed io.reactivex.internal.fuseable.SimplePlainQueue.
package sk;

public interface e_2<T> extends SimplePlainQueue<T> {
}
