package app.callback;

import android.view.View;

/** Forwards a click to the binding with the callback id fixed at construction. */
public final class ClickHandler implements View.OnClickListener {

    final ClickCallback callback;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    public interface Listener extends ClickCallback {
    }
}
