/*
 * Flowable operator that requests everything from upstream and forwards items while the downstream
 * has outstanding demand. The first item that arrives with no demand cancels upstream and fails
 * the stream with MissingBackpressureException. The subscriber's own AtomicLong value is the
 * outstanding demand, and the done flag keeps delivery to a single terminal signal.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableOnBackpressureError extends AbstractFlowableSource {
    public FlowableOnBackpressureError(Flowable flowable) {
        super(flowable);
    }

    @Override
    protected void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new BackpressureErrorSubscriber(subscriber));
    }

    static final class BackpressureErrorSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
        Subscription upstream;
        boolean done;
        final Subscriber downstream;

        BackpressureErrorSubscriber(Subscriber subscriber) {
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

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public void request(long j) {
            // Zero or negative requests are rejected, and the sum is capped at Long.MAX_VALUE.
            if (SubscriptionHelper.validate(j)) {
                BackpressureHelper.add(this, j);
            }
        }

        @Override
        public void onNext(Object obj) {
            if (!this.done) {
                // Example: request(1) lets one item through; a second item before any new request
                // triggers the error.
                if (get() != 0) {
                    this.downstream.onNext(obj);
                    BackpressureHelper.produced(this, 1);
                    return;
                }
                // Upstream is cancelled before the error so no more items come; onError then sets
                // done, and any later item is ignored.
                this.upstream.cancel();
                onError(new MissingBackpressureException("could not emit value due to lack of requests"));
            }
        }

        @Override
        public void onError(Throwable th) {
            // Errors after termination go to RxJavaPlugins instead of the downstream.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }
}
