/*
 * Observer that routes each signal to a supplied Consumer or Action and also serves as the
 * Disposable for its upstream, which the AtomicReference holds. onComplete and onError store
 * DisposableHelper.DISPOSED before running their callbacks. As a result, once one terminal
 * callback has started, later signals are dropped, or sent to RxJavaPlugins.onError in the case of
 * errors. Exceptions thrown by callbacks pass through Exceptions.throwIfFatal, and the non-fatal
 * ones are rerouted instead of reaching the caller.
 */
package app.rx.observers;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;
import kk.Observer;
import app.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import qk.DisposableHelper;

/**
 * A {@link Observer} with callbacks for all Observer methods.
 *
 */
public final class LambdaObserver extends AtomicReference<Disposable> implements Observer, Disposable {

	final Consumer onNextConsumer;
	final Consumer onErrorConsumer;
	final Action onCompleteAction;
	final Consumer onSubscribeConsumer;
	public LambdaObserver(Consumer onNextConsumer, Consumer onErrorConsumer,
						  Action onCompleteAction, Consumer onSubscribeConsumer) {

		this.onNextConsumer = onNextConsumer;
		this.onErrorConsumer = onErrorConsumer;
		this.onCompleteAction = onCompleteAction;
		this.onSubscribeConsumer = onSubscribeConsumer;
	}
	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		return get() == DisposableHelper.DISPOSED;
	}
	@Override
	public void onComplete() {
		if (!isDisposed()) {
			// Marks termination before running the action, so signals that arrive during or after
			// it are ignored.
			lazySet(DisposableHelper.DISPOSED);
			try {
				onCompleteAction.run();
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				RxJavaPlugins.onError(e);
			}
		}
	}

	@Override
	public void onError(Throwable e) {
		if (!isDisposed()) {
			lazySet(DisposableHelper.DISPOSED);
			try {
				onErrorConsumer.accept(e);
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				// The original error and the callback's failure are reported together.
				RxJavaPlugins.onError(new CompositeException(e, ex));
			}
		} else {
			// Errors after termination go to RxJavaPlugins.onError instead of onErrorConsumer.
			RxJavaPlugins.onError(e);
		}
	}
	@Override
	public void onNext(Object t) {
		if (!isDisposed()) {
			try {
				onNextConsumer.accept(t);
			} catch (Throwable e) {
				// Non-fatal failures then dispose the upstream but leave this reference unchanged,
				// so the onError call still runs onErrorConsumer with the callback's exception.
				Exceptions.throwIfFatal(e);
				get().dispose();
				onError(e);
			}
		}
	}
	@Override
	public void onSubscribe(Disposable d) {
		if (DisposableHelper.setOnce(this, d)) {
			try {
				// The consumer receives this observer rather than d, so a dispose() it makes goes
				// through this observer.
				onSubscribeConsumer.accept(this);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				// d is disposed directly because the consumer failed; onError still reaches
				// onErrorConsumer, since only the terminal methods store DISPOSED.
				d.dispose();
				onError(e);
			}
		}
	}
}
