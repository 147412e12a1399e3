package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the single RecyclerView of its layout. The reference never changes after construction.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object obj, View view, int fieldCount, RecyclerView recyclerView) {
        super(obj, view, fieldCount);
        this.recyclerView = recyclerView;
    }
}
