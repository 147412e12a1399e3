/*
 * Zero-argument function that does nothing and returns Unit. Its shared INSTANCE is the initial
 * save action of CustomizeProductViewModel.
 */
package app.ui.customize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveNoOp extends Lambda implements Function0 {
    public static final SaveNoOp INSTANCE = new SaveNoOp();

    SaveNoOp() {
        super(0);
    }

    public final void doNothing() {
    }

    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
