/*
 * Base for observers that deliver to one downstream Observer one value at a time, using the
 * inherited wip counter and a queue. A caller that moves wip from 0 to 1 emits directly through
 * accept. Callers that find it busy enqueue their value, and whichever raises wip from 0 runs
 * QueueDrainHelper.drainLoop, which reads the state back through cancelled, done, error and leave.
 * Subclasses supply accept and write the protected state.
 */
package app.rx.observers;

import el.ObservableQueueDrain;
import el.QueueDrainHelper;
import kk.Observer;
import app.disposables.Disposable;
import io.reactivex.internal.fuseable.SimplePlainQueue;

public abstract class DrainObserverBase extends WipBase implements Observer, ObservableQueueDrain {

	protected final Observer downstream;

	protected final SimplePlainQueue queue;

	protected volatile boolean cancelled;

	protected volatile boolean done;

	protected Throwable error;

	public DrainObserverBase(Observer actual, SimplePlainQueue queue) {
		this.downstream = actual;
		this.queue = queue;
	}

	/**
	 * True only for the caller that raised wip from 0, which must then drain; for any other caller
	 * the increment stays behind as a sign of pending work.
	 */
	public final boolean enter() {
		return wip.getAndIncrement() == 0;
	}

	/**
	 * Claims the emitter role without incrementing when busy, so a failed attempt leaves wip
	 * unchanged.
	 */
	public final boolean tryEnter() {
		return wip.get() == 0 && wip.compareAndSet(0, 1);
	}

	/**
	 * Override this to provide the accept semantics.
	 * @param observer the target Observer
	 * @param value the value to accept
	 */
	@Override
	public void accept(Observer observer, Object value) {

	}

	protected final void emitOrQueue(Object value, boolean delayError, Disposable dispose) {
		final Observer observer = downstream;
		final SimplePlainQueue queue = this.queue;

		// Fast path: with no contention the value skips the queue. If leave(-1) does not return 0,
		// other threads queued values in the meantime, so this thread keeps ownership and drains
		// them.
		if (wip.get() == 0 && wip.compareAndSet(0, 1)) {

			accept(observer, value);

			if (leave(-1) == 0) {
				return;
			}
		} else {
			queue.offer(value);

			// Another thread already owns wip and will see the queued value; only a thread that
			// found wip at 0 goes on to drain.
			if (!enter()) {
				return;
			}
		}

		QueueDrainHelper.drainLoop(queue, observer, delayError, dispose, this);
	}

	protected final void emitOrQueueIfEmpty(Object value, boolean delayError, Disposable dispose) {
		final Observer observer = downstream;
		final SimplePlainQueue queue = this.queue;

		if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
			// Even when this thread wins ownership, a non-empty queue means older values are
			// waiting, so the new value is queued behind them and drained in order instead of
			// jumping ahead.
			if (queue.isEmpty()) {
				accept(observer, value);
				if (leave(-1) == 0) {
					return;
				}
			} else {
				queue.offer(value);
			}
		} else {
			queue.offer(value);
			if (!enter()) {
				return;
			}
		}

		QueueDrainHelper.drainLoop(queue, observer, delayError, dispose, this);
	}

	@Override
	public final Throwable error() {
		return error;
	}

	@Override
	public final boolean cancelled() {
		return cancelled;
	}

	@Override
	public final boolean done() {
		return done;
	}

	@Override
	public final int leave(int value) {
		return wip.addAndGet(value);
	}
}
