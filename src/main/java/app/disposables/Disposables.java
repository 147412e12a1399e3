/*
 * Static factories: empty returns the shared EmptyDisposable, and fromRunnable wraps a non-null
 * Runnable in a RunnableDisposable.
 */
package app.disposables;

import qk.EmptyDisposable;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * Factory methods for Disposable instances.
 */
public abstract class Disposables {

	public static Disposable empty() {
		return EmptyDisposable.INSTANCE;
	}

	public static Disposable fromRunnable(Runnable run) {
		ObjectHelper.requireNonNull(run, "run is null");
		return new RunnableDisposable(run);
	}
}
