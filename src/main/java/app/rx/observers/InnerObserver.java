/*
 * Child observer that forwards its events to an InnerObserverParent and keeps a queue of values
 * from its source. The AtomicReference holds the upstream Disposable. onSubscribe chooses the
 * queue: in fusion mode 1 or 2 the upstream QueueDisposable itself serves as the queue, otherwise
 * a new queue is built from prefetch. The parent reads queue() and isDone() while it drains.
 */
package app.rx.observers;

import el.QueueDrainHelper;
import java.util.concurrent.atomic.AtomicReference;
import kk.Observer;
import app.disposables.Disposable;
import qk.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * Observer that hands its events to an {@link InnerObserverParent} and holds the queue of received values.
 */
public final class InnerObserver extends AtomicReference<Disposable> implements Observer, Disposable {

	final InnerObserverParent parent;
	/**
	 * Passed negated to QueueDrainHelper.createQueue when no fusion is set up.
	 */
	final int prefetch;
	volatile boolean done;
	/**
	 * 0 when not fused; otherwise the mode returned by requestFusion, 1 or 2.
	 */
	int fusionMode;
	SimpleQueue queue;
	public InnerObserver(InnerObserverParent parent, int prefetch) {
		this.parent = parent;
		this.prefetch = prefetch;
	}
	public boolean isDone() {
		return done;
	}
	public SimpleQueue queue() {
		return queue;
	}
	public void setDone() {
		done = true;
	}
	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}
	@Override
	public boolean isDisposed() {
		return DisposableHelper.isDisposed(get());
	}
	@Override
	public void onComplete() {
		parent.innerComplete(this);
	}
	@Override
	public void onError(Throwable t) {
		parent.innerError(this, t);
	}
	@Override
	public void onNext(Object t) {
		// Without fusion the value itself goes to innerNext; in mode 2 the value already sits in
		// the fused queue, so only a drain is requested.
		if (fusionMode == 0) {
			parent.innerNext(this, t);
		} else {
			parent.drain();
		}
	}
	@Override
	public void onSubscribe(Disposable d) {
		// Runs only when setOnce accepts d, so a second subscription does not replace the queue.
		if (DisposableHelper.setOnce(this, d)) {
			if (d instanceof QueueDisposable) {
				QueueDisposable qd = (QueueDisposable)d;

				// 3 asks for either mode handled below, 1 or 2; any other result falls through to
				// a queue of this observer's own.
				int m = qd.requestFusion(3);
				// When qd.requestFusion(3) returns 1, qd already holds every value, so the observer is
				// marked done and completes at once.
				if (m == 1) {
					fusionMode = m;
					queue = qd;
					done = true;
					parent.innerComplete(this);
					return;
				}
				// In mode 2 values arrive in qd later, and each onNext asks the parent to drain.
				if (m == 2) {
					fusionMode = m;
					queue = qd;
					return;
				}
			}

			queue = QueueDrainHelper.createQueue(-prefetch);
		}
	}
}
