package app.rx.operators;

import kk.l_2;
import io.reactivex.ObservableSource;

/**
 * Base of the operators that read one upstream source.
 */
public abstract class SourceObservable extends l_2 {
    protected final ObservableSource source;

    protected SourceObservable(ObservableSource source) {
        this.source = source;
    }
}
