/*
 * Binds a row with an icon and a label, using one bindable variable (a content model) and no
 * observable fields. Setting the variable marks bit 0x1, invalidating sets 0x2, and each requests
 * a rebind. executeBindings clears the flags and, when either bit was set, resets the icon to
 * resource 0 and the label text to null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.accounts.ContentModel;
import app.localization.TextBindings;
import analytics2.ViewUtils;
import resources.Indexes;
import resources.ViewIds;

public class IconLabelBinding extends PlainViewBinding
{
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * 0x1 marks the content variable and 0x2 a full rebind. The constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout layoutRoot;
    private final AppCompatImageView iconView;
    private final TextView labelView;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The divider is found by id at slot 3 and handed to the parent. Slots 0 to 2 are the
        // tagged root, icon and label.
        IconLabelBinding.VIEW_IDS.put(ViewIds.divider, 3);
    }

    public IconLabelBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, IconLabelBinding.INCLUDES, IconLabelBinding.VIEW_IDS));
    }

    private IconLabelBinding(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (View)array[3]);
        this.layoutRoot = (LinearLayout)array[0];
        this.layoutRoot.setTag((Object)null);
        this.iconView = (AppCompatImageView)array[1];
        this.iconView.setTag((Object)null);
        this.labelView = (TextView)array[2];
        this.labelView.setTag((Object)null);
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
        // Always false, because the super call declares 0 local fields and nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int n, final Object o) {
        boolean b = true;
        if (Indexes.content == n) {
            // The passed object is not stored. setContentModel gets null and only marks bit 0x1.
            android.support.v4.media.session.b_2.a(o);
            this.setContentModel(null);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setContentModel(final ContentModel contentModel) {
        // The argument is not kept; the method only marks the binding dirty and schedules a pass.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(Indexes.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Either the variable bit or the full-rebind bit triggers the same reset of both views.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ViewUtils.setImageResource(this.iconView, 0);
            TextBindings.setLocalizedText(this.labelView, null, null);
        }
    }
}
