/*
 * Concrete binding for a usage bucket row that shows a Bucket's icon and title resource. The
 * constructor maps the inflated views into four slots, passes three of them to BucketItemBinding2
 * and invalidates everything. setBucket, or setVariable with the bucket id, ORs 1 into dirtyFlags,
 * and invalidateAll sets it to 2. executeBindings copies and clears the flags under the lock, then
 * pushes the icon and text when either bit was set. All access to dirtyFlags is synchronized on
 * this, so a setter and executeBindings never interleave their read and write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widgets.BindingAdapters;
import com.lorrania.mva10.framework.usage.Bucket;
import resources.Indexes;
import resources.ViewIds;

public class UsageBucketBinding extends BucketItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 means the bucket changed and 2 means a full invalidation; 0 means nothing is
     * pending.
     */
    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // topUpIcon lands in slot 3, the slot passed first to the super constructor.
        sparseIntArray.put(ViewIds.topUpIcon, 3);
    }

    public UsageBucketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are
        // the image and text views bound to the bucket, and slot 3 is topUpIcon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UsageBucketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // This all-ones value is temporary; invalidateAll below replaces it with 2.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the tags that mapBindings matched, so these views carry no leftover binding tag.
        linearLayout.setTag(null);
        this.nfcIcon.setTag(null);
        this.amountText.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set, including the 2 from invalidateAll, means executeBindings still has
            // work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here
        // triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused, and the false result tells the caller it was not
        // applied.
        if (Indexes.bucket != variableId) {
            return false;
        }
        setBucket((Bucket) variable);
        return true;
    }

    @Override // app.ui.binding.BucketItemBinding2
    public void setBucket(@Nullable Bucket bucket) {
        // The field is written before the lock is taken; the flag update inside the lock is what
        // executeBindings later reads.
        this.mBucket = bucket;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Property listeners are notified before the rebind is scheduled.
        notifyPropertyChanged(Indexes.bucket);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int iconRes;
        int textRes;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setBucket that arrives during
            // binding sets a fresh bit and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Bucket bucket = this.mBucket;
        // Mask 3 covers both bits. For example, after setBucket alone the flags are 1, and 1 & 3 =
        // 1, so the views update; after invalidateAll the flags are 2, and 2 & 3 = 2, also
        // nonzero.
        if ((dirtyFlags & 3) != 0) {
            if (bucket != null) {
                iconRes = bucket.getIconResource();
                textRes = bucket.getDisplayedTitleRes();
            } else {
                // A null bucket leaves both resource ids at 0.
                iconRes = 0;
                textRes = 0;
            }
        } else {
            // With no relevant bit set the ids stay 0, but the check below skips the views, so
            // they keep their old values.
            iconRes = 0;
            textRes = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The icon goes through the shared BindingAdapters helper, while the title is set as a
            // string resource id directly on the TextView.
            BindingAdapters.bindImageResource(this.nfcIcon, iconRes);
            this.amountText.setText(textRes);
        }
    }
}
