package callback;

import android.view.View;

/**
 * Forwards a click to the binding with the callback id fixed at construction, so one binding can
 * tell its click sources apart.
 */
public final class ClickHandler implements View.OnClickListener {

    final ClickCallback callback;
    final Listener listener;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickHandler(Listener listener, int sourceId) {
        this.callback = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onClick(sourceId, view);
        } else {
            listener.onCallbackClick(sourceId, view);
        }
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    /** The name some bindings implement for ClickCallback. */
    public interface ClickListener extends ClickCallback {
    }

    /** Its bindings implement one of the two names; each hands on to the other. */
    public interface Listener {
        default void onClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            onClick(sourceId, view);
        }
    }
}
