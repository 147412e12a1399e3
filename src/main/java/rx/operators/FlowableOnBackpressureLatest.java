/*
 * Flowable operator that requests everything from upstream but keeps only the newest undelivered
 * item in one AtomicReference slot, so a fast upstream overwrites items the downstream has not yet
 * asked for. Upstream signals, requests and cancellation all go through drain, which the
 * subscriber's own AtomicInteger guards so only one thread emits at a time, while requested holds
 * outstanding downstream demand. An error is delivered as soon as drain sees it and drops the held
 * item; completion waits until the held item has been emitted.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableOnBackpressureLatest extends AbstractFlowableSource {
    public FlowableOnBackpressureLatest(Flowable flowable) {
        super(flowable);
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BackpressureLatestSubscriber(subscriber));
    }

    static final class BackpressureLatestSubscriber extends AtomicInteger implements FlowableSubscriber, Subscription {
        volatile boolean cancelled;
        final Subscriber downstream;
        Throwable error;
        volatile boolean done;
        /**
         * Holds at most one pending item; null means nothing is waiting.
         */
        final AtomicReference item = new AtomicReference();
        final AtomicLong requested = new AtomicLong();
        Subscription upstream;

        BackpressureLatestSubscriber(Subscriber subscriber) {
            this.downstream = subscriber;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        /**
         * z is done and z2 is whether the slot is empty. An error takes precedence over a held
         * item, completion is sent only once the slot is empty, and cancellation just clears the
         * slot.
         */
        boolean checkTerminated(boolean z, boolean z2, Subscriber subscriber, AtomicReference atomicReference) {
            if (this.cancelled) {
                atomicReference.lazySet(null);
                return true;
            } else if (!z) {
                return false;
            } else {
                Throwable th = this.error;
                if (th != null) {
                    atomicReference.lazySet(null);
                    subscriber.onError(th);
                    return true;
                } else if (!z2) {
                    return false;
                } else {
                    subscriber.onComplete();
                    return true;
                }
            }
        }

        // Emits only the most recent item while there is outstanding demand.
        void drain() {
            if (getAndIncrement() == 0) {
                Subscriber subscriber = this.downstream;
                AtomicLong atomicLong = this.requested;
                AtomicReference atomicReference = this.item;
                int i = 1;
                do {
                    long j = 0;
                    while (true) {
                        // The inner loop ends when demand is used up or the slot is empty.
                        if (j == atomicLong.get()) {
                            break;
                        }
                        // done is read before the item is taken, so an empty slot after done means
                        // no newer item can appear.
                        boolean z = this.done;
                        boolean z2 = false;
                        // getAndSet takes the item and empties the slot in one step, so each item
                        // is emitted at most once.
                        Object andSet = atomicReference.getAndSet(null);
                        if (andSet == null) {
                            z2 = true;
                        }
                        if (checkTerminated(z, z2, subscriber, atomicReference)) {
                            return;
                        }
                        if (z2) {
                            break;
                        }
                        subscriber.onNext(andSet);
                        j++;
                    }
                    // When demand was met exactly, termination is checked again so a completion
                    // after the last requested item goes out without another request.
                    if (j != atomicLong.get() || !checkTerminated(this.done, atomicReference.get() == null, subscriber, atomicReference)) {
                        if (j != 0) {
                            // Subtracts the emitted count unless demand is unbounded. Example:
                            // requested 3 with one item held emits 1 and leaves 2.
                            BackpressureHelper.produced(atomicLong, j);
                        }
                        // A non-zero remainder means signals arrived during the pass, so drain
                        // loops again.
                        i = addAndGet(-i);
                    } else {
                        return;
                    }
                } while (i != 0);
            }
        }

        @Override
        public void cancel() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                // With no drain running, the held item is dropped here; a running drain clears it
                // through checkTerminated.
                if (getAndIncrement() == 0) {
                    this.item.lazySet(null);
                }
            }
        }

        @Override
        public void request(long j) {
            if (SubscriptionHelper.validate(j)) {
                BackpressureHelper.add(this.requested, j);
                drain();
            }
        }

        @Override
        public void onNext(Object obj) {
            // Overwrites any item not yet taken. Example: items A then B with no demand leave only
            // B for the next request.
            this.item.lazySet(obj);
            drain();
        }

        @Override
        public void onError(Throwable th) {
            // error is written before the volatile done, so a drain that sees done also sees the
            // error.
            this.error = th;
            this.done = true;
            drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }
    }
}
