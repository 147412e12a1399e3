package callbacks;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Forwards a text change to the binding with the callback id fixed at construction. */
public final class ClickHandler2 implements TextViewBindingAdapter.OnTextChanged {

    final TextListener listener;
    final int sourceId;

    public ClickHandler2(TextListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        listener.onTextChanged(sourceId, text, start, before, count);
    }

    public interface TextListener {
        void onTextChanged(int sourceId, CharSequence text, int start, int before, int count);
    }
}
