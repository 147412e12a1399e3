/*
 * Binds a dashboard card list layout to four variables (a two-argument view-model function, an
 * item click listener, an item list and an expanded flag) and pushes them into its views. Each
 * setter stores its value, sets one dirty bit and asks for a rebind. executeBindings later takes
 * and clears the bits under the object lock and updates only the views whose masks match. The four
 * section cards are filled through DashboardBinder from the list, the expanded flag and the view
 * model. The icon's visibility follows the expanded flag, and chevron clicks are forwarded through
 * a reused ClickListener wrapper.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import kotlin.jvm.functions.Function2;
import app.dashboard4.DashboardBinder;
import resources.Indexes;
import resources.ViewIds;

public class DashboardItemBinding extends CardListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array: details layout 7, guideline 8, time text 9.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.detailsLayoutId, 7);
        viewsWithIds.put(ViewIds.guidelineId, 8);
        viewsWithIds.put(ViewIds.timeTextId, 9);
    }

    /**
     * Wrapper reused across rebinds so the chevron keeps one listener object; it is created lazily
     * on the first non-null onItemClick.
     */
    private DashboardItemBinding.ClickListener cachedListener;

    // Dirty bits: 1 viewModel, 2 onItemClick, 4 items, 8 expanded, 16 invalidate all
    private long dirtyFlags = -1L;

    public DashboardItemBinding(DataBindingComponent bindingComponent, View root) {

        // Ten slots cover the root (0), the tagged views (1 to 6) and the three id-mapped views (7
        // to 9).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private DashboardItemBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (ImageView) bindings[5]
                , (com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                );
        // Clears the binding tags that mapBindings used to locate these views; invalidateAll then
        // sets bit 16 so the first executeBindings runs every branch.
        this.cardPrimary.setTag(null);
        this.cardQuaternary.setTag(null);
        this.cardSecondary.setTag(null);
        this.cardTertiary.setTag(null);
        this.chevron.setTag(null);
        this.icon.setTag(null);
        this.detailsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }





    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field change, so a change reported inside an observed object never
     * marks this binding dirty; only the setters below do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setViewModel((Function2) variable);
        }
        else if (Indexes.onItemClick == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        }
        else if (Indexes.items == variableId) {
            setItems((List) variable);
        }
        else if (Indexes.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(Function2 ViewModel) {
        // Each setter keeps the same order: store the field, set its dirty bit under the lock,
        // notify property observers, then request a rebind, so the next executeBindings sees both
        // the new value and its bit.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(View.OnClickListener OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(Indexes.onItemClick);
        super.requestRebind();
    }
    @Override
    public void setItems(List Items) {
        this.items = Items;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(Indexes.items);
        super.requestRebind();
    }
    @Override
    public void setExpanded(Boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(Indexes.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter called during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Function2 viewModel = this.viewModel;
        DashboardItemBinding.ClickListener chevronClickListener = null;
        java.util.List items = this.items;
        android.view.View.OnClickListener onItemClick = this.onItemClick;
        java.lang.Boolean expanded = this.expanded;
        int iconVisibility = 0;

        boolean expandedTrue = false;
        // Mask 29 is bits 1, 4, 8 and 16, so a change to the view model, items or expanded, or a
        // full invalidation, rebinds the cards; safeUnbox turns a null expanded into false.
        if ((dirtyFlags & 29) != 0) {
                                expandedTrue = ViewDataBinding.safeUnbox(expanded);
                if((dirtyFlags & 24) != 0) {
                    if (expandedTrue) {
                            dirtyFlags |= 64;
                    }
                    else {
                            dirtyFlags |= 32;
                    }
                }


                    // Mask 24 means expanded changed or everything was invalidated: the icon is
                    // shown (0, View.VISIBLE) when expanded is true and removed (8, View.GONE)
                    // otherwise.
                    if ((dirtyFlags & 24) != 0) {
                        if (expandedTrue) {
                                iconVisibility = 0;
                        }
                        else {
                                iconVisibility = 8;
                        }
                    }
        }
        // Mask 18 means onItemClick changed or everything was invalidated; a null onItemClick
        // leaves chevronClickListener null, so the chevron's listener is removed rather than left
        // pointing at the previous one.
        if ((dirtyFlags & 18) != 0) {
                if (onItemClick != null) {
                        if (this.cachedListener == null) {
                                this.cachedListener = new DashboardItemBinding.ClickListener();
                        }
                        chevronClickListener = this.cachedListener.setListener(onItemClick);
                }
        }
        if ((dirtyFlags & 29) != 0) {
                // Each card gets its own section index into the list: primary 1, quaternary 2,
                // secondary 3, tertiary 0.
                DashboardBinder.bindSectionState(this.cardPrimary, items, 1, expandedTrue, viewModel);
                DashboardBinder.bindSectionState(this.cardQuaternary, items, 2, expandedTrue, viewModel);
                DashboardBinder.bindSectionState(this.cardSecondary, items, 3, expandedTrue, viewModel);
                DashboardBinder.bindSectionState(this.cardTertiary, items, 0, expandedTrue, viewModel);
        }
        if ((dirtyFlags & 18) != 0) {
                this.chevron.setOnClickListener(chevronClickListener);
        }
        if ((dirtyFlags & 24) != 0) {
                this.icon.setVisibility(iconVisibility);
        }
    }


    /**
     * Forwards clicks to the current onItemClick; setListener returns null for a null listener, so
     * a wrapper around null is not attached to the view.
     */
    public static class ClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public DashboardItemBinding.ClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
