// Stand-in for R8-renamed io.reactivex.internal.subscriptions.BasicIntQueueSubscription: RxJava's own,
// subclassed. Subclasses that write no requestFusion refuse fusion, so values come through onNext.
package dl;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;

public abstract class a_2<T> extends BasicIntQueueSubscription<T> {
    @Override
    public int requestFusion(int mode) {
        return QueueFuseable.NONE;
    }
}
