/*
 * Binds a settings row that has a title, a value text, a chevron image and a toggle icon. Setting
 * the model variable marks bit 0x1 and requests a rebind. executeBindings then clears the flags
 * and, if any bit was pending, passes null to the localized-text helper for the title and value
 * views and to the image helper for the chevron.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import analytics2.ViewUtils;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;

public class SettingsItemBinding2 extends IconValueRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending bits guarded by this: 0x1 item set, 0x2 full invalidation. executeBindings acts when
     * either bit is present (mask 0x3).
     */
    private long mDirtyFlags;

    static {
        // The toggle icon is found by its view id rather than by a binding tag, and it lands at
        // index 4 of the mapped array.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.toggleIcon, 4);
    }

    public SettingsItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, SettingsItemBinding2.sIncludes, SettingsItemBinding2.sViewsWithIds));
    }

    private SettingsItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (AppCompatImageView)array[4], (AppCompatTextView)array[3], (AppCompatImageView)array[1], (ConstraintLayout)array[0], (AppCompatTextView)array[2]);
        this.mDirtyFlags = -1L;
        // Only the tagged views have their tags cleared here; the toggle icon at index 4 is left
        // untouched.
        this.titleView.setTag(null);
        this.chevronView.setTag(null);
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only the model variable id is handled; any other id returns false to report that it was
        // not consumed.
        if (Indexes.model != variableId) {
            return false;
        }
        android.support.v4.media.session.b_2.a(variable);
        this.setItem(null);
        return true;
    }

    public void setItem(final BaseViewModel item) {
        synchronized (this) {
            // Bit 0x1 on its own is enough to pass the 0x3 test in executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so any bits set during the pass start
            // a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextBindings.setLocalizedText(this.titleView, null, null);
            ViewUtils.setImageByName(this.chevronView, null);
            TextBindings.setLocalizedText(this.valueView, null, null);
        }
    }
}
