/*
 * Holds two guidelines and a RecyclerView for a menu screen, plus a MenuViewModel slot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;

public abstract class MenuListBinding extends ViewDataBinding {

    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final RecyclerView list;
    protected MenuViewModel viewModel;

    protected MenuListBinding(Object dataBindingComponent, View root, int localFieldCount, Guideline topGuideline, Guideline bottomGuideline, RecyclerView list) {
        super(dataBindingComponent, root, localFieldCount);
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.list = list;
    }

    /**
     * Declared without a body, so every concrete subclass must define how a new model reaches its
     * views.
     */
    public abstract void setViewModel(MenuViewModel viewModel);
}
