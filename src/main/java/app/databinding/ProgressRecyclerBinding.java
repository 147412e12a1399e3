/*
 * Abstract holder pairing a ProgressBar loader with a RecyclerView. The subclass passes both views
 * to the constructor, which stores them and binds nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar loader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The two views differ in type, so swapping them fails to compile.
     */
    protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar loader, androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.recyclerView = recyclerView;
    }
}
