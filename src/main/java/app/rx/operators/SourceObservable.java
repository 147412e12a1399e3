package app.rx.operators;

import kk.l_2;
import kk.p_2;

/**
 * Base of the operators that read one upstream source.
 */
public abstract class SourceObservable extends l_2 {
    protected final p_2 source;

    protected SourceObservable(p_2 source) {
        this.source = source;
    }
}
