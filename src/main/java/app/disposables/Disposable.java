package app.disposables;

/**
 * A resource or subscription that can be let go once; a RxJava Disposable, so RxJava's own helpers
 * take it.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
}
