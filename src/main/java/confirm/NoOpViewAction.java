/*
 * Supplies one shared View action that ignores its argument and returns Unit, used as
 * ConfirmationDialog.Builder's default confirmation action.
 */
package confirm;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpViewAction extends Lambda<Unit> implements Function1<View, Unit> {
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    NoOpViewAction() {
        super(1);
    }

    public final void ignoreView(View it) {
        // A null view still throws here.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(View view) {
        ignoreView(view);
        return Unit.INSTANCE;
    }
}
