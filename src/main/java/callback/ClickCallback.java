package callback;

import android.view.View;

/** Forwards a click to the binding with the callback id fixed at construction. */
public final class ClickCallback implements View.OnClickListener {

    final Listener listener;
    final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(sourceId, view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }
}
