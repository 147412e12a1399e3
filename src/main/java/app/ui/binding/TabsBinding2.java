/*
 * Fills a TabLayout inside a card with the option list of an AmountFormState, setting the tabs and
 * then their localized titles. setTabModel stores the model and flags bit 0x1, and invalidateAll
 * flags 0x2. executeBindings rebuilds the tabs when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.localization.TextBindings;
import app.topup.AmountFormState;
import widgets.BindingAdapters;
import resources.Indexes;

public class TabsBinding2 extends TabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TabsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields: the model is held as a plain reference, so changes inside it
        // are not observed and only a new setTabModel call triggers a rebind.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TabLayout) bindings[1]
            );
        this.tabCard.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; a variable of another type for that id fails the
        // AmountFormState cast.
        if (Indexes.viewModel == variableId) {
            setTabModel((AmountFormState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTabModel(@Nullable AmountFormState TabModel) {
        this.mTabModel = TabModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // With no model, the options stay null and null is passed to both adapters.
        AmountFormState tabModel = mTabModel;
        java.util.List tabModelOptions = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (tabModel != null) {
                tabModelOptions = tabModel.getOptions();
            }
            // Titles are applied after setTabs, to the tabs built from the same option list.
            BindingAdapters.setTabs(tabLayout, tabModelOptions);
            TextBindings.bindTabTitles(tabLayout, tabModelOptions);
        }
    }
}
