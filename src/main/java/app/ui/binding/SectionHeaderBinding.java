/*
 * Binds a header row of an icon and a label. On each pass with a dirty bit set, it hides the row,
 * passes resource id 0 for the icon and clears the label. The item model setter and invalidateAll
 * each set a bit and request a rebind. executeBindings takes the bits under the lock and applies
 * the three fixed updates when either bit is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BR;

import result.SectionModel;

import analytics2.ViewUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SectionHeaderBinding extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three bound slots: 0 is the root LinearLayout, 1 the icon and 2 the label, with no
        // includes and no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);

        setRootTag(root);
        // Called last so the first pass runs with bit 0x2 set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is ignored and no rebind
        // follows from one.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BR.itemModel is accepted; any other id returns false. A value that is not a
        // SectionModel fails the cast.
        if (BR.itemModel == variableId) {
            this.setItemModel((SectionModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable SectionModel ItemModel) {
        synchronized (this) {
            // Records only bit 0x1. The model argument is not stored, so a rebind writes the same
            // values.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirty flag
        // visible field
        int ItemLabelEmptyVisibleVisible = 0;
        long bindingFlags;

        synchronized (this) {
            bindingFlags = mDirtyFlags;
            // Clearing under the lock lets a setter call made during the update schedule another
            // pass.
            mDirtyFlags = 0L;
        }
        if ((bindingFlags & 0x3L) != 0L) {
            if ((bindingFlags & 0x3L) != 0L) {
                bindingFlags |= 0x4L;
            }
            // the header is hidden whenever the item is rebound
            ItemLabelEmptyVisibleVisible = View.GONE;
            // Example: after setItemModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the row
            // becomes GONE. The icon and label blocks below run too, since all three test the same
            // mask.
            this.rootLayout.setVisibility(ItemLabelEmptyVisibleVisible);
        }
        if ((bindingFlags & 0x3L) != 0L) {

            ViewUtils.setImageResource(this.iconImage, 0);
        }
        if ((0x3L & bindingFlags) != 0L) {

            TextViewBindingAdapter.setText(this.labelText, null);
        }
    }
}
