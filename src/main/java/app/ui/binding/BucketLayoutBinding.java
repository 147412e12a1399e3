/*
 * Binds one Bucket to a row made of an icon and a text label. Two dirty bits drive it: setBucket
 * sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears both bits under the
 * object's lock, then reads the icon and title resource ids from the bucket and pushes them into
 * rightIcon and labelText. Nothing is observed here, so only setBucket and invalidateAll ever
 * schedule work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widgets.BindingAdapters;
import com.lorrania.mva10.framework.usage.Bucket;
import resources.Indexes;
import resources.ViewIds;

public class BucketLayoutBinding extends BucketItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two icon view ids to indices 3 and 4 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    /**
     * Bit 1 means the bucket changed and bit 2 means a full refresh; outside the constructor it is
     * read and written only under synchronized(this).
     */
    private long mDirtyFlags;


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.bucketSecondaryIcon, 3);
        sparseIntArray.put(ViewIds.bucketPrimaryIcon, 4);
    }

    public BucketLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private BucketLayoutBinding(DataBindingComponent component, View root,
                                Object[] objects) {
        super(component, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) objects[4],
                (androidx.appcompat.widget.AppCompatImageView) objects[1],
                (androidx.appcompat.widget.AppCompatImageView) objects[3],
                (android.widget.TextView) objects[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objects[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the bucket variable is accepted; returning false for any other id tells the caller
        // it was not applied.
        if (Indexes.bucket == variableId) {
            setBucket((Bucket) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBucket(Bucket bucket) {
        this.bucket = bucket;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.bucket);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int iconRes = 0;
        int titleRes = 0;
        Bucket bucketItem = this.bucket;
        // Mask 3 covers both bits: after setBucket 1 & 3 = 1, and after invalidateAll 2 & 3 = 2,
        // so either one rebinds both views.
        long dirtyFlagsItemMask = dirtyFlags & 3;
        // The ids are read only from a non-null bucket; otherwise they keep their initial 0.
        if (dirtyFlagsItemMask != 0 && bucketItem != null) {
            iconRes = bucketItem.getIconResource();
            titleRes = bucketItem.getDisplayedTitleRes();
        }
        if (dirtyFlagsItemMask != 0) {
            BindingAdapters.bindImageResource(this.rightIcon, iconRes);
            this.labelText.setText(titleRes);
        }
    }
}
