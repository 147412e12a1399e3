package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout_dashboard_connected_apps (the connected-apps list): it holds the one
 * RecyclerView that RecyclerContainerBinding2 hands to BrireNoAdapter.
 */
public abstract class BaseBindingI extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected BaseBindingI(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
