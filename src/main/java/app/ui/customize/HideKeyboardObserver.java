/*
 * Observer that hides the keyboard for the dialog's view when the observed value is true.
 * CustomizeProductDialog attaches it to the view model's isBusy() stream.
 */
package app.ui.customize;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ext.ActivityExtKt;
import quickaction.QuickActionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardObserver implements Observer {
    final QuickActionDialogFragment dialog;

    public HideKeyboardObserver(QuickActionDialogFragment quickActionDialogFragment) {
        this.dialog = quickActionDialogFragment;
    }

    public final void onChanged(Object obj) {
        // areEqual treats null and false alike, so only true acts.
        if (Intrinsics.areEqual((Boolean) obj, (Object) true)) {
            FragmentActivity activity = this.dialog.getActivity();
            // Skips when the dialog has no activity or no view, for example after detaching.
            if (activity != null) {
                View view = this.dialog.getView();
                if (view != null) {
                    ActivityExtKt.hideKeyboard(activity, view);
                }
            }
        }
    }
}
