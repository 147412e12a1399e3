package app.rx.observers;

/**
 * Callbacks through which an InnerObserver hands values, errors, completion and fused-mode drain
 * requests to its owner.
 */
public interface InnerObserverParent {
	void innerNext(InnerObserver inner, Object value);
	void innerError(InnerObserver inner, Throwable e);
	void innerComplete(InnerObserver inner);
	void drain();
}
