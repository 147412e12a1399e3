package app.callback;

import android.view.KeyEvent;
import android.widget.TextView;

/** Forwards an editor action to the binding with the callback id fixed at construction. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    final EditorActionCallback callback;
    final int sourceId;

    public EditorActionHandler(EditorActionCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return callback.onEditorAction(sourceId, view, actionId, event);
    }

    public interface EditorActionCallback {
        boolean onEditorAction(int sourceId, TextView view, int actionId, KeyEvent event);
    }
}
