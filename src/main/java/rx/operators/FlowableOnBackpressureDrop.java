/*
 * Flowable operator that requests everything from upstream and forwards an item only while the
 * downstream has outstanding demand, passing any other item to a drop consumer. The operator is
 * its own drop consumer, and it does nothing with dropped items. The subscriber extends
 * AtomicLong, so the object itself holds the outstanding demand: request adds to it, and each
 * forwarded item takes one away.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableOnBackpressureDrop extends AbstractFlowableSource implements Consumer {
    /**
     * Points at this instance, so the empty accept below handles every dropped item.
     */
    final Consumer dropAction = this;

    public FlowableOnBackpressureDrop(Flowable flowable) {
        super(flowable);
    }

    // Dropped items are discarded.
    @Override
    public void accept(Object obj) {
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BackpressureDropSubscriber(subscriber, this.dropAction));
    }

    static final class BackpressureDropSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
        Subscription upstream;
        boolean done;
        final Subscriber downstream;
        final Consumer onDrop;

        BackpressureDropSubscriber(Subscriber subscriber, Consumer consumer) {
            this.downstream = subscriber;
            this.onDrop = consumer;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public void request(long j) {
            if (SubscriptionHelper.validate(j)) {
                // The sum is capped at Long.MAX_VALUE; zero or negative requests are rejected.
                BackpressureHelper.add(this, j);
            }
        }

        @Override
        public void onNext(Object obj) {
            if (!this.done) {
                // Example: after request(2), two items pass and a third is dropped unless more
                // demand has arrived.
                if (get() != 0) {
                    this.downstream.onNext(obj);
                    // produced leaves unbounded Long.MAX_VALUE demand unchanged.
                    BackpressureHelper.produced(this, 1);
                    return;
                }
                try {
                    this.onDrop.accept(obj);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    cancel();
                    onError(th);
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            // A second terminal signal goes to the global RxJava error handler instead of
            // downstream.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            // done ensures at most one terminal signal reaches the downstream.
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }
}
