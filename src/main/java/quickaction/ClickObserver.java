/*
 * On every change it calls QuickActionDialogFragment.setContent with the stored view and null, and
 * ignores the changed value itself.
 */
package quickaction;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ClickObserver implements Observer<Object> {
    public final View view;

    public ClickObserver(View view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {
        QuickActionDialogFragment.setContent(view, null);
    }
}
