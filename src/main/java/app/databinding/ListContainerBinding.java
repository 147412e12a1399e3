/*
 * Holds typed references to a list screen's frame, recycler view, spacer and placeholder text for
 * a concrete binding to fill in. The constructor forwards the root and the local field count to
 * ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AppCompatTextView placeholderText;

    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , RecyclerView recyclerView
        , Space spacer
        , AppCompatTextView placeholderText
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.placeholderText = placeholderText;
    }

}
