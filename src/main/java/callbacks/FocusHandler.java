package callbacks;

import android.view.View;

/** Forwards a focus change to the binding with the callback id fixed at construction. */
public final class FocusHandler implements View.OnFocusChangeListener {

    final FocusListener listener;
    final int sourceId;

    public FocusHandler(FocusListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        listener.onFocusChange(sourceId, view, hasFocus);
    }

    public interface FocusListener {
        void onFocusChange(int sourceId, View view, boolean hasFocus);
    }
}
