package callback;

import android.widget.CompoundButton;

/** Forwards a checked-state change to the binding with the callback id fixed at construction. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    final CheckedListener listener;
    final int sourceId;

    public CheckedChangeHandler(CheckedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onCheckedChanged(sourceId, buttonView, isChecked);
    }

    public interface CheckedListener {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }
}
