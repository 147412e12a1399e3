/*
 * Binds a card whose root ConstraintLayout includes a nested InfoTextBinding and passes a
 * DashboardViewModel down to it. The included binding is observed as local field 0, so its changes
 * set dirty bit 0x1, while setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * forwards the view model to the nested binding only when bit 0x2 or 0x4 is set, then always runs
 * the nested binding's pending work through executeBindingsOn. Invalidation, pending checks and
 * the lifecycle owner all cascade to the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.home.bottomcards.DashboardViewModel;
import it.vodafone.myVodafoneBusiness.R;

public class DiscoveryCardNewBinding extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public DiscoveryCardNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscoveryCardNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the included binding
        // registered by setContainedBinding below.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (CardView) bindings[2]
            , (InfoTextBinding) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        this.root.setTag(null);
        // Registering the include lets its changes reach onFieldChange with local field id 0.
        setContainedBinding(includedToolbar);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind also refreshes the included
        // layout.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Even when no bits of this binding's own are set, pending work in the included
            // binding still counts.
            return includedToolbar.hasPendingBindings() ;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((InfoTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(InfoTextBinding IncludedLayout, int includedLayoutId) {
        switch (includedLayoutId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 alone does not re-push the view model, since executeBindings
                        // tests 0x6.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)  {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (137 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.cardViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.cardViewModel;
        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the nested
        // binding receives the view model. A change that only sets 0x1 gives 0x1 & 0x6 = 0 and
        // skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedToolbar.setViewModel(viewModel);
        }
        executeBindingsOn(includedToolbar);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 is filled by the item_home_generic_title include placed inside the view at slot
        // 0, which the constructor casts to InfoTextBinding.
        sIncludes.setIncludes(0, new String[]{"item_home_generic_title"}, new int[]{1}, new int[]{R.layout.item_home_generic_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_discovery_card_new_container, 2);
        sViewsWithIds.put(R.id.iv_discovery_card_new_bg, 3);
        sViewsWithIds.put(R.id.cl_discovery_card_new_title_container, 4);
        sViewsWithIds.put(R.id.tv_discovery_card_classic_subtitle, 5);
        sViewsWithIds.put(R.id.tv_discovery_card_new_title, 6);
    }
}
