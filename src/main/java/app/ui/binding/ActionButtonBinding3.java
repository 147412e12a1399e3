/*
 * Binds a header row to a DiscoveryGroupItemViewModel: the item supplies the title, subtitle, icon
 * and click target, and its LiveData supplies a badge count. setItem and LiveData callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and writes only the affected values into the views. Bit 0x1 marks a LiveData
 * change, 0x2 a new item and 0x4 a full invalidation, so a LiveData tick on its own refreshes just
 * the badge count.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import analytics2.ViewUtils;
import app.dashboard4.LayoutBindings;
import app.localization.TextBindings;
import discovery.DiscoveryGroupItemViewModel;
import resources.Indexes;
import resources.ViewIds;

public class ActionButtonBinding3 extends BaseHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings find the ICON_IMAGE view by id and store it in slot 5, which the
        // private constructor passes to the superclass as its first ImageView.
        sViewsWithIds.put(ViewIds.ICON_IMAGE, 5);
    }
    /**
     * Created on the first bind that has an item and then reused; each bind only swaps the item it
     * forwards clicks to.
     */
    private ActionButtonBinding3.ActionClickListener clickListener;
    // dirty flag
    private  long dirtyFlags = -1L;
    public ActionButtonBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, and the private constructor reads indices 0 to 5
        // from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed slot 0, which holds the item's
        // LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.layoutPrimary.setTag(null);
        this.imageSecondary.setTag(null);
        this.layoutSecondary.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to refresh every view.
        invalidateAll();
    }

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
            // Assigns instead of ORing: 0x4 on its own passes both the 0x6 and 0x7 masks in
            // executeBindings, so every view is rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the one registered through updateLiveDataRegistration(0, ...); any other
            // slot returns false and schedules nothing.
            return onLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData object, int fieldId) {
        // Only a whole-object change (Indexes.ALL) marks bit 0x1; any other field id is ignored.
        if (fieldId == Indexes.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only Indexes.ITEM is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (Indexes.ITEM == variableId) {
            setItem((DiscoveryGroupItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(DiscoveryGroupItemViewModel Item) {
        // Stored before bit 0x2 is set, so the rebind that follows reads the new item.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.ITEM);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so changes that arrive during
            // binding set new bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer item1Count = null;
        DiscoveryGroupItemViewModel item = this.mItem;
        java.lang.String item1Title = null;
        ActionButtonBinding3.ActionClickListener item1ViewOnClickAndroi = null;
        java.lang.String item0Title = null;
        java.lang.String item0Icon = null;
        LiveData item1LiveData = null;

        // Example: a LiveData tick gives 0x1, which passes 0x7 but fails 0x6, so the LiveData is
        // read again and the badge is updated while the text, icon and listener stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    item1Title = item.getSubtitle();
                    item0Title = item.getTitle();
                    item0Icon = item.getIcon();
                    ActionButtonBinding3.ActionClickListener clickListener = this.clickListener;
                    if (clickListener == null) {
                        clickListener = new ActionButtonBinding3.ActionClickListener();
                        this.clickListener = clickListener;
                    }
                    item1ViewOnClickAndroi = clickListener.bind(item);
                }
            }
            // Runs on any dirty bit, so a new item moves the observation over to its own LiveData.
            if (item != null) {
                item1LiveData = item.getLiveData();
            }
            // Replaces whatever LiveData slot 0 watched before; with a null item it passes null,
            // and nothing is observed.
            updateLiveDataRegistration(0, item1LiveData);
            // A null item or a null LiveData gives a null count, which is still passed to
            // setBadgeCount.
            item1Count = (item1LiveData != null) ? (Integer) item1LiveData.getValue() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content description uses getTitle, while textPrimary below shows
                // getSubtitle.
                this.layoutPrimary.setContentDescription(item0Title);
            }
            // With a null item this passes null, which clears any earlier click listener.
            this.layoutPrimary.setOnClickListener(item1ViewOnClickAndroi);
            ViewUtils.setImageByName(this.imageSecondary, item0Icon);
            TextBindings.setLocalizedText(this.textPrimary, item1Title, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LayoutBindings.setBadgeCount(this.textSecondary, item1Count);
        }
    }
    /**
     * Holds one item and forwards each click to its onItemClick; bind returns null for a null
     * item, so no listener is attached in that case.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private DiscoveryGroupItemViewModel item;
        public ActionButtonBinding3.ActionClickListener bind(DiscoveryGroupItemViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.item.onItemClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item live data
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
