/*
 * Forwards each Boolean from an observed LiveData to the dialog's secondary-button enabled state.
 * CustomizeProductDialog registers it on the view model's isConfirmed() stream.
 */
package app.ui.customize;

import androidx.lifecycle.Observer;

import quickaction.QuickActionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonEnabledObserver implements Observer {
    final QuickActionDialogFragment dialog;

    public ButtonEnabledObserver(QuickActionDialogFragment quickActionDialogFragment) {
        this.dialog = quickActionDialogFragment;
    }

    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        QuickActionDialogFragment quickActionDialogFragment = this.dialog;
        // A null emission fails this check and never reaches the dialog.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        quickActionDialogFragment.setSecondaryEnabled(bool);
    }
}
