package app.disposables;

/**
 * A resource or subscription that can be let go once; RxJava's Disposable under the name that
 * these operators use (through nk.b_2, its R8 name), so RxJava's own helpers take it.
 */
public interface Disposable extends nk.b_2 {
}
