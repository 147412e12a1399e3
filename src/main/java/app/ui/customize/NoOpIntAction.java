/*
 * One-argument function that unboxes its Number argument, ignores it and returns Unit. Its
 * INSTANCE is CustomizeProductHolder's initial onLengthChanged, and a non-Number argument throws
 * ClassCastException.
 */
package app.ui.customize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpIntAction extends Lambda implements Function1 {
    public static final NoOpIntAction INSTANCE = new NoOpIntAction();

    NoOpIntAction() {
        super(1);
    }

    public final void doNothing(int value) {
    }

    public Object invoke(Object obj) {
        doNothing(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
