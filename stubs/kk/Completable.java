// Stand-in for RxJava's Completable base under the name the app's operators extend: subscribe hands
// the observer to subscribeActual.
package kk;

public abstract class Completable implements CompletableSource {
    protected abstract void subscribeActual(CompletableObserver observer);

    @Override
    public final void subscribe(CompletableObserver observer) {
        subscribeActual(observer);
    }
}
