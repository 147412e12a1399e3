/*
 * Concrete binding that fills a settings sub-item row from a SettingsSubItemWrapper. The wrapper's
 * title goes into valueText, its icon name into iconImage and its sub-item id into labelText, and
 * a click on the row root is forwarded to the wrapper. setItem or setVariable stores the item and
 * sets a dirty bit, and requestRebind schedules executeBindings, which reads and clears the bits
 * under a lock before touching views. Dirty bit 1 marks a new item and bit 2 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import settings.SettingsSubItemWrapper;
import app.localization.TextBindings;
import resources.BR;
import analytics2.ViewUtils;

public class ItemDetailBinding2 extends IconLabelBinding2  {

    /**
     * Both tables are null because the layout includes no other layouts and no views are looked up
     * by id, so mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public static class ItemClickListener implements View.OnClickListener{
        /**
         * Holds the last wrapper given to setItem; onClick delegates to it.
         */
        private SettingsSubItemWrapper model;

        public ItemClickListener setItem(SettingsSubItemWrapper item) {
            this.model = item;
            // Returning null for a null item lets executeBindings clear the row's click listener
            // instead of installing one with no model.
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view){
            this.model.onClick(view);
        }
    }

    /**
     * Created on the first bind with a non-null item and then reused, so a rebind only swaps the
     * model instead of allocating a new listener.
     */
    private ItemClickListener clickListener;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ItemDetailBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 4 slots: slot 0 is the root
        // ConstraintLayout and slots 1 to 3 are the views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3], (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]);
        // Every bit is set until invalidateAll at the end of the constructor replaces the flags
        // with bit 2.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags set in the layout only let mapBindings find these views, so they are cleared
        // once the views are captured; setRootTag then marks root as belonging to this binding.
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
        synchronized(this) {
            // Assigning rather than ORing also drops a pending bit 1, which is harmless because
            // mask 0x3 in executeBindings covers both bits.
            this.dirtyFlags = 2L;

        }
        requestRebind();
    }

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only the item variable is recognised; any other id leaves variableSet false.
        if (BR.item == variableId) {
            setItem((SettingsSubItemWrapper) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SettingsSubItemWrapper Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 records that the item changed. The lock pairs with the one in executeBindings
            // that reads and clears the flags.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means changes made during this pass set
            // fresh bits and trigger another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String stringValueContentDescription = null;
        String stringValueIconValue = null;
        boolean visibilityFlag = false;
        String labelValue = null;
        ItemClickListener viewValueListener = null;
        SettingsSubItemWrapper itemValue = this.item;

        // 0x3 covers both a new item (bit 1) and a full invalidation (bit 2).
        if ((dirtyFlags & 0x3L) != 0L) {
            if(itemValue != null) {

                ItemClickListener vflItemClickListener = this.clickListener;
                if(vflItemClickListener == null) {
                    vflItemClickListener = new ItemClickListener();
                    this.clickListener = vflItemClickListener;
                }
                viewValueListener = vflItemClickListener.setItem(itemValue);
                stringValueContentDescription = itemValue.getTitle();
                stringValueIconValue = itemValue.getIcon();
                labelValue = itemValue.getSubItemId();
            }
            // With a null item labelValue stays null, so this is false and the label is hidden as
            // well.
            visibilityFlag = labelValue != null;
            if ((dirtyFlags & 0x3L) != 0L) {
                if(visibilityFlag) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE. If getSubItemId returns null, or there is no item
        // at all, visibilityFlag is false and labelText collapses.
        int visibility = visibilityFlag ? 0 : 8;
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null item viewValueListener is null, which removes any earlier click listener
            // from the root.
            this.rootLayout.setOnClickListener(viewValueListener);
            this.labelText.setVisibility(visibility);
            TextBindings.setLocalizedText(this.labelText, labelValue, null);
            ViewUtils.setImageByName(this.iconImage, stringValueIconValue);
            TextBindings.setLocalizedText(this.valueText, stringValueContentDescription, null);
        }
    }

}
