package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Base of the operators that read one upstream source.
 */
public abstract class SourceObservable extends Observable {
    protected final ObservableSource source;

    protected SourceObservable(ObservableSource source) {
        this.source = source;
    }
}
