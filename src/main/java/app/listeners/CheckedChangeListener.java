/*
 * Passes a CompoundButton's checked-state change on to CheckedCallback, adding the position fixed
 * at construction, so one callback can serve many rows and tell which one changed.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedCallback callback;
    final int position;

    public interface CheckedCallback {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    public CheckedChangeListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.callback.onItemChecked(this.position, buttonView, isChecked);
    }
}
