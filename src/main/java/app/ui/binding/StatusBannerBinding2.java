/*
 * Binds a PlanItem variable to a banner, but each pass writes null text to the title and value
 * views and a null image name to the icon. A pass runs after setItem (bit 0x1) or invalidateAll
 * (bit 0x2), and the mask 0x3 in executeBindings covers both. The binding observes no LiveData, so
 * onFieldChange handles nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.BindingIds;
import resources.ViewIds;
import subscription2.PlanItem;
import analytics2.ViewUtils;

public class StatusBannerBinding2 extends PlanSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The root layout at index 0, held here because the superclass constructor does not receive
     * it.
     */
    private final FrameLayout mRoot;

    static {
        sIncludes = null;
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(ViewIds.banner_container, 4);
        sViewsWithIds2.put(ViewIds.banner_divider, 5);
    }

    public StatusBannerBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings collects 6 views; indexes 4 and 5 come from the id table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, StatusBannerBinding2.sIncludes, StatusBannerBinding2.sViewsWithIds));
    }

    private StatusBannerBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, view, 0, (ConstraintLayout) array[4], (TextView) array[2], (ImageView) array[3], (TextView) array[1], (View) array[5]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.mRoot = (FrameLayout) array[0];
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit; it replaces any earlier bits, and the item bit stays clear
            // until setItem runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b2;
        // Only the item id is accepted; other ids return false.
        if (BindingIds.item == n) {
            this.setItem((PlanItem) o);
            b2 = true;
        }
        else {
            b2 = false;
        }
        return b2;
    }

    // The item is not bound to any view; only the change is announced.
    @Override
    public void setItem(final PlanItem item) {
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen under one lock, so a later setItem sets a fresh bit for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
            ViewUtils.setImageByName(this.iconImage, null);
            TextViewBindingAdapter.setText(this.valueText, null);
        }
    }
}
