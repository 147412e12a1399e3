/*
 * Binds a SettingsItemWrapper to a row with an icon, title, subtitle, a spacer and a nested
 * RecyclerView of sub-items. setItem stores the wrapper in mItem and sets dirty bit 0x1, while
 * invalidateAll sets 0x2. executeBindings reads mItem and derives each view's visibility from
 * whether its value is null, then applies the texts, image and list. The spacer depends on both
 * the title and the subtitle. The list divider is added only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import analytics2.ViewUtils;
import app.localization.TextBindings;
import resources.DrawableLoader;
import resources.DrawableIds;
import resources.Indexes;
import settings.SettingsItemWrapper;
import settings.ViewBindingAdapters;

public class ItemListBinding extends ItemListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Space mboundView1;

    public ItemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: slot 0 is the root LinearLayout, slot 1 is the Space, and slots
        // 2 to 5 are the views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.bindingSettingsItemItemIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Space) bindings[1];
        this.mboundView1.setTag(null);
        this.settingsItemSubitemList.setTag(null);
        this.settingsItemSubtitle.setTag(null);
        this.settingsItemTitle.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (Indexes.settingsItem == variableId) {
                setItem((SettingsItemWrapper) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SettingsItemWrapper Item) {
        // mItem is written before the flag is set, so the pass triggered by requestRebind sees the
        // new wrapper.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.settingsItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The wrapper is captured once so every getter below reads the same object, even if
        // setItem runs during the pass.
        SettingsItemWrapper item = mItem;
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String itemMainImageKey;
        ArrayList itemSubItems;
        String itemSubTitle;
        String itemTitle;
        boolean itemTitleNotNull;
        boolean itemSubTitleNotNull;
        int iconVisibility;
        int subTitleVisibility;
        int titleVisibility;
        if (itemDirtyFlags != 0) {
            if (item != null) {
                itemMainImageKey = item.getMainImageKey();
                itemSubItems = item.getSubItems();
                itemSubTitle = item.getSubTitle();
                itemTitle = item.getTitle();
            } else {
                // A null wrapper is treated like one whose fields are all null. Every view below
                // then becomes GONE, and the list is bound with null.
                itemTitle = null;
                itemMainImageKey = null;
                itemSubItems = null;
                itemSubTitle = null;
            }
            boolean itemMainImageKeyNotNull = itemMainImageKey != null;
            itemSubTitleNotNull = itemSubTitle != null;
            itemTitleNotNull = itemTitle != null;
            if (itemDirtyFlags != 0) {
                // Bits 0x10 through 0x800 only record which side of each condition was taken. None
                // of them includes 0x1 or 0x2, so the later checks on 0x3 and 0x2 are unaffected.
                dirtyFlags |= itemMainImageKeyNotNull ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemSubTitleNotNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemTitleNotNull ? 0x808L : 0x404L;
            }
            // Example: a title "A", a null subtitle and an image key "k" give the icon VISIBLE,
            // the subtitle GONE and the title VISIBLE.
            iconVisibility = itemMainImageKeyNotNull ? View.VISIBLE : View.GONE;
            subTitleVisibility = itemSubTitleNotNull ? View.VISIBLE : View.GONE;
            titleVisibility = itemTitleNotNull ? View.VISIBLE : View.GONE;
        } else {
            // This branch runs only when neither 0x1 nor 0x2 is set. The apply block below is then
            // skipped, so these defaults only give the locals a value.
            itemTitle = null;
            itemMainImageKey = null;
            itemSubItems = null;
            itemSubTitle = null;
            iconVisibility = 0;
            subTitleVisibility = 0;
            titleVisibility = 0;
            itemTitleNotNull = false;
            itemSubTitleNotNull = false;
        }
        long spacerDirtyFlags = dirtyFlags & 0x3L;
        int spacerVisibility;
        if (spacerDirtyFlags != 0) {
            // the spacer is shown only when both title and subtitle are present
            if (!itemTitleNotNull) {
                // A title without a subtitle leaves this false, and a subtitle without a title
                // forces it false. The spacer is GONE in both cases.
                itemSubTitleNotNull = false;
            }
            if (spacerDirtyFlags != 0) {
                dirtyFlags |= itemSubTitleNotNull ? 0x80L : 0x40L;
            }
            spacerVisibility = itemSubTitleNotNull ? View.VISIBLE : View.GONE;
        } else {
            spacerVisibility = 0;
        }
        if ((0x3L & dirtyFlags) != 0) {
            this.bindingSettingsItemItemIcon.setVisibility(iconVisibility);
            // The image is looked up by the key's name. A null key is still passed through, but by
            // then the icon is already GONE.
            ViewUtils.setImageByName(this.bindingSettingsItemItemIcon, itemMainImageKey);
            this.mboundView1.setVisibility(spacerVisibility);
            ViewBindingAdapters.bindList(this.settingsItemSubitemList, itemSubItems);
            this.settingsItemSubtitle.setVisibility(subTitleVisibility);
            // The subtitle and the title both go through the localization helper, with null as the
            // third argument.
            TextBindings.setLocalizedText(this.settingsItemSubtitle, itemSubTitle, null);
            this.settingsItemTitle.setVisibility(titleVisibility);
            TextBindings.setLocalizedText(this.settingsItemTitle, itemTitle, null);
        }
        // Only a full rebind adds the divider, so an item change alone does not add it again. The
        // drawable is loaded from the list's own context.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerView subItemList = this.settingsItemSubitemList;
            ViewBindingAdapters.addDivider(subItemList, DrawableLoader.getDrawable(subItemList.getContext(), DrawableIds.divider));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
