package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes a single RecyclerView; declares no variables and no inflate helper.
 * Exposes the single RecyclerView of its layout. The reference never changes after construction.
 */
@SuppressWarnings("unused")
public abstract class RecyclerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView list;

    protected RecyclerBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.list = recyclerView;
    }

}
