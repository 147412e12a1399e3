package callback;

import android.view.View;

/** Forwards a click to the binding with the callback id fixed at construction. */
public final class CallbackOnClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int sourceId;

    public CallbackOnClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onCallbackClick(sourceId, view);
    }

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View view);
    }
}
