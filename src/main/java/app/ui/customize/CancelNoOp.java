/*
 * Zero-argument function that does nothing and returns Unit. Its shared INSTANCE is the cancel
 * action every new CustomizeProductViewModel starts with.
 */
package app.ui.customize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CancelNoOp extends Lambda implements Function0 {
    public static final CancelNoOp INSTANCE = new CancelNoOp();

    CancelNoOp() {
        super(0);
    }

    public final void doNothing() {
    }

    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
