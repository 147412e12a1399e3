// Stand-in for R8-renamed kotlin.sequences.SequencesKt: generateSequence and C (asIterable) hand on to it.
package js;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

public final class SequencesKt {
    private SequencesKt() {}
    public static <T> Sequence<T> generateSequence(Function0<? extends T> next) { return kotlin.sequences.SequencesKt.generateSequence(next); }
    public static <T> Iterable<T> C(Sequence<? extends T> sequence) { return kotlin.sequences.SequencesKt.asIterable((Sequence<T>) sequence); }
}
