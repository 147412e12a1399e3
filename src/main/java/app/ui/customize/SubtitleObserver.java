/*
 * Sets the dialog title to each String emitted by the observed LiveData. CustomizeProductDialog
 * attaches it to the view model's product name text, and a null value fails the check first.
 */
package app.ui.customize;

import androidx.lifecycle.Observer;

import quickaction.QuickActionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitleObserver implements Observer {
    final QuickActionDialogFragment dialog;

    public SubtitleObserver(QuickActionDialogFragment quickActionDialogFragment) {
        this.dialog = quickActionDialogFragment;
    }

    public final void onChanged(Object obj) {
        String str = (String) obj;
        QuickActionDialogFragment quickActionDialogFragment = this.dialog;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        quickActionDialogFragment.setTitle(str);
    }
}
