// Stand-in for RxJava's BasicIntQueueSubscription (R8 name dl.a_2), which
// rx.operators.FlowableOnBackpressureBuffer's subscriber extends: RxJava's own, subclassed. RxJava
// leaves requestFusion abstract and that subscriber writes none, so here it refuses fusion and values
// come through onNext.
package dl;

import io.reactivex.internal.fuseable.QueueFuseable;

public abstract class BasicIntQueueSubscription<T> extends io.reactivex.internal.subscriptions.BasicIntQueueSubscription<T> {
    @Override
    public int requestFusion(int mode) {
        return QueueFuseable.NONE;
    }
}
