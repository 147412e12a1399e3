package app.disposables;

import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import qk.DisposableContainer;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

	/**
	 * Currently held disposables, guarded by this instance's monitor.
	 */
	OpenHashSet disposables;

	/**
	 * Indicates this Disposable is disposed; changed only while holding this instance's monitor.
	 */
	volatile boolean disposed;

	@Override
	public void dispose() {
		if (disposed) {
			return;
		}
		OpenHashSet set;
		synchronized (this) {
			if (disposed) {
				return;
			}
			disposed = true;
			set = disposables;
			disposables = null;
		}

		disposeAll(set);
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	/**
	 * Returns the number of currently held Disposables.
	 *
	 * @return the number of currently held Disposables
	 */
	public int size() {
		if (disposed) {
			return 0;
		}
		synchronized (this) {
			if (disposed) {
				return 0;
			}
			OpenHashSet set = disposables;
			return set != null ? set.size() : 0;
		}
	}

	@Override
	public boolean add(Disposable disposable) {
		ObjectHelper.requireNonNull(disposable, "d is null");
		if (!disposed) {
			synchronized (this) {
				if (!disposed) {
					OpenHashSet set = disposables;
					if (set == null) {
						set = new OpenHashSet();
						disposables = set;
					}
					set.add(disposable);
					return true;
				}
			}
		}

		disposable.dispose();
		return false;
	}

	@Override
	public boolean remove(Disposable disposable) {
		if (delete(disposable)) {
			disposable.dispose();
			return true;
		}

		return false;
	}

	/**
	 * Removes the given Disposable from this container without disposing it.
	 */
	@Override
	public boolean delete(Disposable disposable) {
		ObjectHelper.requireNonNull(disposable, "Disposable item is null");
		if (disposed) {
			return false;
		}
		synchronized (this) {
			if (disposed) {
				return false;
			}

			OpenHashSet set = disposables;
			return set != null && set.remove(disposable);
		}
	}

	void disposeAll(OpenHashSet set) {
		if (set == null) {
			return;
		}

		List<Throwable> errors = null;

		for (Object o : set.keys()) {
			if (o instanceof Disposable) {
				try {
					((Disposable) o).dispose();
				} catch (Throwable e) {
					Exceptions.throwIfFatal(e);
					if (errors == null) {
						errors = new ArrayList<>();
					}
					errors.add(e);
				}
			}
		}

		if (errors != null) {
			if (errors.size() == 1) {
				throw ExceptionHelper.wrapOrThrow(errors.get(0));
			}
			throw new CompositeException(errors);
		}
	}
}
