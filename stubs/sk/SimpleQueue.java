// Stand-in for R8-renamed io.reactivex.internal.fuseable.SimpleQueue.
package sk;

public interface SimpleQueue<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {
}
