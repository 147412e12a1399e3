/*
 * Abstract binding for a RecyclerView inside a NestedScrollView. It holds a TabViewModel in
 * mListModel for a subclass to apply through setListModel. The static inflate pair loads
 * LayoutIds.scrollList, and the short form delegates with a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.TabViewModel;
import resources.LayoutIds;

public abstract class ScrollListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    protected TabViewModel mListModel;

    /**
     * The scroll view comes before the list in the arguments; both are stored unchanged.
     */
    protected ScrollListBinding(Object obj, View view, int i, NestedScrollView nestedScrollView, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView2;
    }

    public static ScrollListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static ScrollListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ScrollListBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.scrollList, viewGroup, z, obj);
    }

    public abstract void setListModel(TabViewModel tabViewModel);
}
