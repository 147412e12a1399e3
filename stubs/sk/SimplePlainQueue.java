// Stand-in for R8-renamed io.reactivex.internal.fuseable.SimplePlainQueue.
package sk;

public interface SimplePlainQueue<T> extends SimpleQueue<T>, io.reactivex.internal.fuseable.SimplePlainQueue<T> {
}
