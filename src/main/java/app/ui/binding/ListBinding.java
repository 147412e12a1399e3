/*
 * Exposes one RecyclerView for a list layout and a StoryViewModel field. There is no setter or
 * inflate helper, so only a subclass can set that field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.stories.ui.StoryViewModel;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    protected StoryViewModel listState;

    /**
     * The parameter listView is stored as recyclerView.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = listView;
    }

}
