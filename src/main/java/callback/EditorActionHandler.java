package callback;

import android.view.KeyEvent;
import android.widget.TextView;

/** Forwards an editor action to the binding with the callback id fixed at construction. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    final Listener listener;
    final int sourceId;

    public EditorActionHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return listener.onEditorAction(sourceId, view, actionId, event);
    }

    public interface Listener {
        boolean onEditorAction(int sourceId, TextView view, int actionId, KeyEvent event);
    }

    public interface EditorActionCallback extends Listener {
    }
}
