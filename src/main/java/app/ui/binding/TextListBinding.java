/*
 * Abstract binding that only holds a title TextView and a RecyclerView, supplied by a subclass
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding extends ViewDataBinding {
        public final TextView titleText;
        public final RecyclerView recyclerView;
    protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RecyclerView recyclerView
        ) {
        // Both references are final, so they cannot be reassigned after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
