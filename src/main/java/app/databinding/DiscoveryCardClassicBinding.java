/*
 * Binds a card layout that embeds a header layout, and passes one DashboardViewModel down to that
 * header. setCardItem, or setVariable with id 137, stores the model, sets a dirty bit and requests
 * a rebind. executeBindings then pushes the model into headerItem and runs the header's own
 * pending bindings. The header is registered as local field 0, so its changes reach onFieldChange.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the header as well.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class DiscoveryCardClassicBinding extends CardItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes;
    
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ten slots in all. The root layout (slot 0) includes item_home_generic_title, whose
        // binding lands in slot 1 and becomes headerItem.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0
            , new String[] {"item_home_generic_title"}
            , new int[] {1}
            , new int[] {R.layout.item_home_generic_title});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cv_discovery_card_classic_content, 2);
        viewsWithIds.put(R.id.iv_discovery_card_classic_bg_color, 3);
        viewsWithIds.put(R.id.iv_discovery_card_classic_bg_image, 4);
        viewsWithIds.put(R.id.tv_discovery_card_classic_title, 5);
        viewsWithIds.put(R.id.tv_discovery_card_classic_subtitle, 6);
        viewsWithIds.put(R.id.cl_discovery_card_classic_action_container, 7);
        viewsWithIds.put(R.id.tv_discovery_card_classic_action_text, 8);
        viewsWithIds.put(R.id.iv_discovery_card_classic_action_arrow, 9);
    }

    /**
     * Bits are 0x1 when the header reports a change, 0x2 when the model is set and 0x4 for a full
     * invalidation. It starts all-set until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public DiscoveryCardClassicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private DiscoveryCardClassicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one slot that setContainedBinding uses for the
        // included header binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (InfoTextBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.bottomLayout.setTag(null);
        // Registers headerItem as local field 0 so that its change notices reach onFieldChange.
        setContainedBinding(this.headerItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidating the header as well means a full rebind refreshes both layouts, not just
        // this one.
        headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included header counts as pending here, even when this binding's
        // own bits are clear.
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (137 == variableId) {
            setCardItem((app.home.bottomcards.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model into the superclass field model, marks bit 0x2 and notifies id 137 before
     * asking for a rebind. The next pass then re-pushes the model to the header.
     */
    public void setCardItem(app.home.bottomcards.DashboardViewModel CardItem) {
        this.model = CardItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItem((InfoTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderItem(InfoTextBinding HeaderItem, int fieldId) {
        // Only fieldId 0, meaning the whole binding changed, marks bit 0x1; any other property id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so that any LiveData it observes follows this card's
        // lifecycle.
        this.headerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.home.bottomcards.DashboardViewModel cardItem = this.model;
        // 0x6 covers a model set or a full invalidation; a header-only change (0x1) skips
        // re-pushing the model. For example, after setCardItem the flags are 0x2, and 0x2 & 0x6 =
        // 0x2, so the header receives the new model.
        if ((dirtyFlags & 0x6L) != 0) {

                this.headerItem.setViewModel(cardItem);
        }
        // Runs the header's own pending bindings in this same pass, after it has received the
        // model.
        executeBindingsOn(headerItem);
    }
}
