package app.disposables;

/**
 * A resource or subscription that can be let go once; RxJava's Disposable under the name that
 * these operators use, so RxJava's own helpers take it.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
}
