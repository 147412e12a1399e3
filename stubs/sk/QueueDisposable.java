// Stand-in for R8-renamed io.reactivex.internal.fuseable.QueueDisposable: b = requestFusion.
package sk;

public interface QueueDisposable<T> extends SimpleQueue<T>, io.reactivex.internal.fuseable.QueueDisposable<T> {
    default int b(int mode) {
        return requestFusion(mode);
    }
}
