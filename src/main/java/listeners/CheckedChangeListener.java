/*
 * Binds a fixed position to a CompoundButton's checked-change event and forwards it, with the
 * button and its new state, to one CheckedCallback, so a single callback can serve many rows.
 */
package listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedCallback callback;
    final int position;

    public CheckedChangeListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onChecked(position, buttonView, isChecked);
    }

    public interface CheckedCallback {
        void onChecked(int position, CompoundButton buttonView, boolean isChecked);
    }
}
