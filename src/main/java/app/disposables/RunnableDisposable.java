package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable that runs its Runnable on the first dispose() only.
 */
final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

	RunnableDisposable(Runnable run) {
		super(run);
	}

	@Override
	public void dispose() {
		Runnable run = getAndSet(null);
		if (run != null) {
			run.run();
		}
	}

	@Override
	public boolean isDisposed() {
		return get() == null;
	}
}
