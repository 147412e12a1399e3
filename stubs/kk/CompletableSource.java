// Stand-in for RxJava's CompletableSource under the name the app's Completable operators import.
package kk;

public interface CompletableSource {
    void subscribe(CompletableObserver observer);
}
