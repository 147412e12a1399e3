/*
 * Flowable operator that requests everything from upstream and buffers items in a single-producer
 * single-consumer queue until the downstream asks for them. The queue is a growing linked-array
 * queue when unbounded and a fixed array queue otherwise. When the bounded queue is full, upstream
 * is cancelled, the onOverflow action runs and the stream fails with MissingBackpressureException.
 * Upstream signals and downstream requests all go through drain, which uses the subscriber's own
 * counter so only one thread emits at a time, and delayError decides whether an error waits for
 * the queue to empty.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.functions.Action;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableOnBackpressureBuffer extends AbstractFlowableSource {
    final int bufferSize;
    final boolean delayError;
    final Action onOverflow;
    final boolean unbounded;

    /**
     * getAndIncrement and addAndGet on this object act as the drain work-in-progress counter
     * shared by drain and cancel.
     */
    static final class BackpressureBufferSubscriber extends dl.BasicIntQueueSubscription implements FlowableSubscriber {
        volatile boolean cancelled;
        final Subscriber downstream;
        Throwable error;
        volatile boolean done;
        final boolean delayError;
        /**
         * When true, signals go straight downstream and the consumer pulls items itself through
         * poll.
         */
        boolean outputFused;
        final SimplePlainQueue queue;
        final AtomicLong requested = new AtomicLong();
        final Action onOverflow;
        Subscription upstream;

        /**
         * i is the queue capacity (the link size when unbounded), z selects the unbounded queue
         * and z2 is delayError. SpscArrayQueue rounds its capacity up to a power of two, so 100
         * gives room for 128.
         */
        BackpressureBufferSubscriber(Subscriber subscriber, int i, boolean z, boolean z2, Action action) {
            this.downstream = subscriber;
            this.onOverflow = action;
            this.delayError = z2;
            if (z) {
                this.queue = new SpscLinkedArrayQueue(i);
            } else {
                this.queue = new SpscArrayQueue(i);
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Upstream is asked for unlimited items; the queue absorbs the gap between what
                // arrives and what downstream has requested.
                subscription.request(Long.MAX_VALUE);
            }
        }

        /**
         * z is done and z2 is whether the queue is empty. With delayError, any termination waits
         * for an empty queue. Without it, an error ends the stream at once and discards queued
         * items, while completion still waits for the queue to empty.
         */
        boolean checkTerminated(boolean z, boolean z2, Subscriber subscriber) {
            if (this.cancelled) {
                this.queue.clear();
                return true;
            }
            if (z) {
                if (this.delayError) {
                    if (z2) {
                        Throwable th = this.error;
                        if (th != null) {
                            subscriber.onError(th);
                        } else {
                            subscriber.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable th2 = this.error;
                    if (th2 != null) {
                        this.queue.clear();
                        subscriber.onError(th2);
                        return true;
                    } else if (z2) {
                        subscriber.onComplete();
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // If no drain is running, the queue is cleared here; otherwise the running drain
                // sees cancelled and clears it in checkTerminated.
                if (getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public void clear() {
            this.queue.clear();
        }

        // Emits queued items while there is outstanding demand; only one thread drains at a time.
        void drain() {
            if (getAndIncrement() == 0) {
                SimplePlainQueue q = this.queue;
                Subscriber subscriber = this.downstream;
                int i = 1;
                // Each pass reads the current demand, emits up to that many items, then checks
                // again for termination.
                while (!checkTerminated(this.done, q.isEmpty(), subscriber)) {
                    long j = this.requested.get();
                    long j2 = 0;
                    while (true) {
                        if (j2 == j) {
                            break;
                        }
                        // done is read before polling, so an empty poll after done means no
                        // further item can arrive.
                        boolean z = this.done;
                        Object poll = q.poll();
                        boolean z2 = poll == null;
                        if (checkTerminated(z, z2, subscriber)) {
                            return;
                        }
                        if (z2) {
                            break;
                        }
                        subscriber.onNext(poll);
                        j2++;
                    }
                    // When demand was exactly met, termination is checked again so completion goes
                    // out without waiting for another request.
                    if (j2 != j || !checkTerminated(this.done, q.isEmpty(), subscriber)) {
                        // Unbounded Long.MAX_VALUE demand is never decremented. Example: requested
                        // 5 and emitted 3 leaves 2.
                        if (!(j2 == 0 || j == Long.MAX_VALUE)) {
                            this.requested.addAndGet(-j2);
                        }
                        // Subtracts the signals this pass handled; a non-zero result means more
                        // arrived meanwhile, so the loop runs again. Example: counter 3 with i 1
                        // gives 2, and the next pass subtracts 2.
                        i = addAndGet(-i);
                        if (i == 0) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }

        @Override
        public void request(long j) {
            // validate rejects zero or negative amounts, leaving demand unchanged.
            if (!this.outputFused && SubscriptionHelper.validate(j)) {
                // add caps the sum at Long.MAX_VALUE, so large requests do not overflow.
                BackpressureHelper.add(this.requested, j);
                drain();
            }
        }

        @Override
        public boolean isEmpty() {
            return this.queue.isEmpty();
        }

        @Override
        public void onError(Throwable th) {
            // error is written before the volatile done, so a drain that sees done also sees the
            // error.
            this.error = th;
            this.done = true;
            if (this.outputFused) {
                this.downstream.onError(th);
            } else {
                drain();
            }
        }

        @Override
        public void onNext(Object obj) {
            // offer fails only when the bounded array queue is full; the linked queue grows
            // instead.
            if (this.queue.offer(obj)) {
                if (this.outputFused) {
                    this.downstream.onNext(null);
                } else {
                    drain();
                }
            } else {
                // Upstream is cancelled first so no more items arrive. A non-fatal failure in
                // onOverflow becomes the exception's cause instead of being thrown.
                this.upstream.cancel();
                MissingBackpressureException exception = new MissingBackpressureException("Buffer is full");
                try {
                    this.onOverflow.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    exception.initCause(th);
                }
                // Without delayError, the drain that follows discards queued items and emits the
                // error at once; with it, buffered items go out first.
                onError(exception);
            }
        }

        @Override
        public void onComplete() {
            this.done = true;
            if (this.outputFused) {
                this.downstream.onComplete();
            } else {
                drain();
            }
        }

        @Override
        public Object poll() {
            return this.queue.poll();
        }
    }

    public FlowableOnBackpressureBuffer(Flowable flowable, int i, boolean z, boolean z2, Action action) {
        super(flowable);
        this.bufferSize = i;
        this.unbounded = z;
        this.delayError = z2;
        this.onOverflow = action;
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        // Each subscriber gets its own queue and state.
        this.source.subscribe(new BackpressureBufferSubscriber(subscriber, this.bufferSize, this.unbounded, this.delayError, this.onOverflow));
    }
}
