/*
 * Binds one row: the item's getCli value goes into titleView and its getTMDesc value into
 * subtitleView, while the view model is only stored. Dirty state is a bitmask under the instance
 * lock. setItem sets bit 1, invalidateAll sets bit 4, and executeBindings reads and clears the
 * mask, then rewrites both texts if either bit was set. The constructor maps five views, clears
 * their tags and ends with invalidateAll, which schedules the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;

public class BrivaNorBinding5 extends BrivaNorItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    public BrivaNorBinding5(DataBindingComponent default_component, View view) {
        // There are five view slots. Slots 0 to 2 are found through the layout's binding tags, and
        // sViewsWithIds places the icon at slot 3 and the description label at slot 4.
        this(default_component, view, mapBindings(default_component, view, 5, null, sViewsWithIds));
    }

    private BrivaNorBinding5(DataBindingComponent default_component, View view, Object[] obj) {
        super(default_component, view, 0, (AppCompatImageView) obj[3], (AppCompatTextView) obj[2], (AppCompatTextView) obj[1], (AppCompatTextView) obj[4]);
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) obj[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No bound variable is observable, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 51 routes to setItem and id 137 to setViewModel. Any other id returns false, telling
        // the caller that this binding lacks that variable.
        if (51 == i) {
            setItem((BrivaNorItem) obj);
        } else if (137 != i) {
            return false;
        } else {
            setViewModel((BrivaNorViewModel) obj);
        }
        return true;
    }

    public void setItem(BrivaNorItem brivaNorItem) {
        this.item = brivaNorItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setViewModel(BrivaNorViewModel brivaNorViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so the texts stay
        // as they were.
        this.viewModel = brivaNorViewModel;
    }

    @Override
    protected void executeBindings() {
        String str;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BrivaNorItem brivaNorItem = this.item;
        // 5 is bit 1 (item) plus bit 4 (invalidateAll). For example, j = 1 after setItem and j = 4
        // after invalidateAll both give a non-zero j2.
        long j2 = j & 5;
        String str3 = null;
        // A null item still rebinds, writing null into both text views.
        if (j2 == 0 || brivaNorItem == null) {
            str = null;
        } else {
            str3 = brivaNorItem.getCli();
            str = brivaNorItem.getTMDesc();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str3);
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fix_line_icon, 3);
        sViewsWithIds.put(R.id.phone_number_desc_label, 4);
    }
}
