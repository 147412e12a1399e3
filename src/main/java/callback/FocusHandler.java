package callback;

import android.view.View;

/** Forwards a focus change to the binding with the callback id fixed at construction. */
public final class FocusHandler implements View.OnFocusChangeListener {

    final FocusListener focusListener;
    final Listener listener;
    final int sourceId;

    public FocusHandler(FocusListener focusListener, int sourceId) {
        this.focusListener = focusListener;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public FocusHandler(Listener listener, int sourceId) {
        this.focusListener = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (focusListener != null) {
            focusListener.onFocusChange(sourceId, view, hasFocus);
        } else {
            listener.onCheckedChange(sourceId, view, hasFocus);
        }
    }

    public interface FocusListener {
        void onFocusChange(int sourceId, View view, boolean hasFocus);
    }

    public interface Listener {
        void onCheckedChange(int sourceId, View view, boolean hasFocus);
    }
}
