/*
 * Binds one speed-test quality row: the item's getTitle value goes into titleText and its getImg
 * resource into iconView, while the view model is only stored. Dirty state is a bitmask under the
 * instance lock. setItem sets bit 1, invalidateAll sets bit 4, and executeBindings reads and
 * clears the mask, then rewrites both views if either bit was set. The constructor maps three
 * views, clears their tags and ends with invalidateAll, which schedules the first full bind.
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
import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestQualityItem;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

public class QualityItemBinding extends SpeedTestQualityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    public QualityItemBinding(DataBindingComponent default_component, View view) {
        // There are three slots, all found through binding tags because no id map is passed: slot
        // 0 is the root layout, 1 the icon and 2 the title.
        this(default_component, view, mapBindings(default_component, view, 3, null, null));
    }

    private QualityItemBinding(DataBindingComponent default_component, View view, Object[] obj) {
        super(default_component, view, 0, (AppCompatImageView) obj[1], (AppCompatTextView) obj[2]);
        this.mDirtyFlags = -1;
        this.iconView.setTag(null);
        this.titleText.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Same ids as the other item binding here: 51 sets the item and 137 the view model; any
        // other id returns false.
        if (51 == i) {
            setItem((SpeedTestQualityItem) obj);
        } else if (137 != i) {
            return false;
        } else {
            setViewModel((SpeedTestStartViewModel) obj);
        }
        return true;
    }

    public void setItem(SpeedTestQualityItem speedTestQualityItem) {
        this.mQualityItem = speedTestQualityItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setViewModel(SpeedTestStartViewModel speedTestStartViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested.
        this.mViewModel = speedTestStartViewModel;
    }

    @Override
    protected void executeBindings() {
        CharSequence str;
        long j;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpeedTestQualityItem speedTestQualityItem = this.mQualityItem;
        // For example, j = 4 after invalidateAll gives j2 = 4, so both views are rewritten even
        // though the item is unchanged.
        long j2 = j & 5;
        // With a null item, 0 goes to setImageResource and null to the title, so a full
        // invalidation with no item blanks the row.
        if (j2 == 0 || speedTestQualityItem == null) {
            str = null;
            i = 0;
        } else {
            str = speedTestQualityItem.getTitle();
            i = speedTestQualityItem.getImg();
        }
        if (j2 != 0) {
            this.iconView.setImageResource(i);
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }
}
