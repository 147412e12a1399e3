/*
 * One-argument function that CustomizeProductDialog registers as the dialog's click listener. Each
 * call dismisses the dialog captured at construction if it is still visible. The fragment passed
 * in is only null-checked, not used.
 */
package app.ui.customize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import quickaction.QuickActionDialogFragment;

final class DialogDismissAction extends Lambda implements Function1 {
    final CustomizeProductDialog productDialog;

    final QuickActionDialogFragment dialog;

    DialogDismissAction(CustomizeProductDialog productDialog, QuickActionDialogFragment quickActionDialogFragment) {
        super(1);
        this.productDialog = productDialog;
        this.dialog = quickActionDialogFragment;
    }

    public final void onDismiss(QuickActionDialogFragment quickActionDialogFragment) {
        Intrinsics.checkNotNullParameter(quickActionDialogFragment, "it");
        CustomizeProductDialog.dismissDialogIfVisible(this.productDialog, this.dialog);
    }

    public Object invoke(Object obj) {
        // Any argument that is not a QuickActionDialogFragment throws ClassCastException here.
        onDismiss((QuickActionDialogFragment) obj);
        return Unit.INSTANCE;
    }
}
