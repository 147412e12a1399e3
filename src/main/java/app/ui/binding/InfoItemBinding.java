/*
 * Binds a settings-style info row from a SettingsItemState. The item's label goes to the subtitle,
 * its selected state hides or shows a spacer view, and the title, caption and badge are cleared.
 * setTextModel stores the model in the parent's textModel field, marks bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits and applies
 * every view update when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listing.SettingsItemState;
import app.localization.TextBindings;
import analytics2.ViewUtils;
import resources.Indexes;
import resources.ViewIds;

public class InfoItemBinding extends SpacedTextBinding
{
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bit 0x1 marks the model and 0x2 a full rebind. invalidateAll in the constructor replaces the
     * all-ones start value.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View spacerView;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The Space at slot 6 is found by id. Slots 0 to 5 are tagged views, and slot 5 is the
        // spacer kept in this class.
        InfoItemBinding.VIEW_IDS.put(ViewIds.space, 6);
    }

    public InfoItemBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, InfoItemBinding.INCLUDES, InfoItemBinding.VIEW_IDS));
    }

    private InfoItemBinding(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (TextView)array[3], (TextView)array[2], (Space)array[6], (TextView)array[4], (ImageView)array[1]);
        super.titleText.setTag((Object)null);
        super.subtitleText.setTag((Object)null);
        super.captionText.setTag((Object)null);
        super.badgeImage.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.spacerView = (View)array[5];
        this.spacerView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are declared (0 in the super call), so field changes never schedule
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int n, final Object o) {
        boolean b = true;
        if (Indexes.model == n) {
            // Any other id returns false. A non-SettingsItemState value for the model id fails the
            // cast with ClassCastException.
            this.setTextModel((SettingsItemState)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setTextModel(final SettingsItemState textModel) {
        super.textModel = textModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SettingsItemState textModel = super.textModel;
        // Defaults used without a model: spacer visible (0) and subtitle null.
        int n = 0;
        String s = null;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            boolean selected = false;
            if (textModel != null) {
                textModel.getItem();
                selected = textModel.isSelected();
                s = textModel.getLabel();
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                long n2;
                if (selected) {
                    n2 = 8L;
                }
                else {
                    n2 = 4L;
                }
                mDirtyFlags |= n2;
            }
            // Selected rows hide the spacer. isSelected true gives 8 (View.GONE), and false gives
            // 0 (View.VISIBLE).
            n = (selected ? 8 : 0);
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextBindings.setLocalizedText(super.titleText, null, null);
            // Only the subtitle carries model data, and the other three views are cleared on every
            // pass.
            TextBindings.setLocalizedText(super.subtitleText, s, null);
            TextBindings.setLocalizedText(super.captionText, null, null);
            ViewUtils.setImageByName(super.badgeImage, null);
            this.spacerView.setVisibility(n);
        }
    }
}
