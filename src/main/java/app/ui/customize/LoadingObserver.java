/*
 * Passes each Boolean from the observed stream to the dialog's enabled state;
 * CustomizeProductDialog attaches it to isSubmitting(). A null value fails the check before it
 * reaches the dialog.
 */
package app.ui.customize;

import androidx.lifecycle.Observer;

import quickaction.QuickActionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {
    final QuickActionDialogFragment dialog;

    public LoadingObserver(QuickActionDialogFragment quickActionDialogFragment) {
        this.dialog = quickActionDialogFragment;
    }

    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        QuickActionDialogFragment quickActionDialogFragment = this.dialog;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        quickActionDialogFragment.setEnabledState(bool);
    }
}
