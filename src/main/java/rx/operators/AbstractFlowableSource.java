/*
 * Base for operators that wrap an upstream Flowable; the constructor rejects a null source with a
 * NullPointerException.
 */
package rx.operators;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class AbstractFlowableSource extends Flowable {
    protected final Flowable source;

    AbstractFlowableSource(Flowable flowable) {
        this.source = (Flowable) ObjectHelper.requireNonNull(flowable, "source is null");
    }
}
