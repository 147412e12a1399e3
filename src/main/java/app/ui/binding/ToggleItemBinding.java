/*
 * Concrete data binding for a toggle row. The constructor maps five views from the inflated tree,
 * hands four to the SwitchRowBinding base and keeps the root ConstraintLayout itself. No
 * observable fields are tracked, so change notices never mark anything dirty; only invalidateAll
 * (bit 0x2) and setToggleModel (bit 0x1) do. Each executeBindings pass that sees either bit writes
 * the same fixed values to the switch, label, icon and subtitle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import analytics2.ViewUtils;
import app.localization.TextBindings;
import resources.Indexes;
import settings.ToggleModel;

public class ToggleItemBinding extends SwitchRowBinding {

    /**
     * Both null: mapBindings fills the five slots purely from the layout's binding tags, with no
     * included layouts or id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout toggleLayout;
    private long mDirtyFlags = -1L;

    public ToggleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable is ever registered, and onFieldChange returns
        // false for every id.
        super(bindingComponent, root, 0,
                (SwitchCompat) bindings[4],
                (TextView) bindings[3],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);

        this.toggleLayout = (ConstraintLayout) bindings[0];
        this.toggleLayout.setTag(null);

        this.toggle.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);
        // Sets bit 0x2 so the first scheduled pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bitMask) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        if (index != Indexes.viewModel) {
            return false;
        }
        android.support.v4.media.session.b_2.a(obj);
        setToggleModel((ToggleModel) null);
        return true;
    }

    /**
     * The argument is not stored; the call only marks bit 0x1, notifies observers of
     * Indexes.viewModel and schedules executeBindings.
     */
    public void setToggleModel(ToggleModel toggleModel) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setToggleModel call arriving mid-pass leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Mask 3 covers both the model bit and the full-rebind bit. With either set, the switch is
        // unchecked, its click listener is removed, and label, icon and subtitle receive null
        // keys.
        if ((dirtyFlags & 3L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, false);
            this.toggle.setOnClickListener(null);
            TextBindings.setLocalizedText(this.label, null, null);
            ViewUtils.setImageByName(this.icon, null);
            TextBindings.setLocalizedText(this.subtitle, null, null);
        }
    }
}
