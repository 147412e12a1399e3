/*
 * Binds a selectable contact row: the item model's title goes into the label, the model's
 * observable selected flag picks a selected or unselected icon, and the enabled state sets the
 * divider's visibility. Setters and observable-field changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the object lock, then
 * updates only the views whose bits were set. Bit 8, set by invalidateAll, forces every update,
 * including the one-time install of a ClickListener that holds this binding as its ClickCallback.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.benefits.ContactItemState;
import app.listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import resources.DrawableLoader;
import resources.DrawableIds;
import resources.Indexes;

public class ActionItemBinding extends LabelIconBinding implements ClickListener.ClickCallback {
    /**
     * Null tables tell mapBindings there are no included layouts and no extra id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout constraintLayout;
    private final View.OnClickListener mCallback1;
    private final View divider;
    // Dirty bits: 1 = selected field, 2 = item model, 4 = enabled state, 8 = initial bind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps 4 tagged views, which the private constructor reads as index 0 the root
        // ConstraintLayout, 1 the label, 2 the icon and 3 the divider.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 reserves one observed-field slot; executeBindings uses slot 0 for the model's
        // selected ObservableField.
        super(dataBindingComponent, view, 1, (AppCompatTextView) objArr[1], (AppCompatImageView) objArr[2]);
        // -1 marks everything dirty until invalidateAll below overwrites it with 8.
        this.mDirtyFlags = -1;
        // Clearing the binding tags after mapping lets the views be used normally; setRootTag then
        // ties the root view to this binding.
        this.labelText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.constraintLayout = (ConstraintLayout) objArr[0];
        this.constraintLayout.setTag((Object) null);
        this.divider = (View) objArr[3];
        this.divider.setTag((Object) null);
        setRootTag(view);
        // Id 1 is handed to the ClickListener; onItemClick ignores the id, so it toggles selection
        // whatever id arrives.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only the whole-object change id sets bit 1, so a change to the selected field re-picks the
     * icon; any other id returns false and the change is ignored.
     */
    private boolean onChangeViewModel(ObservableField observableField, int i) {
        if (i == Indexes._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 8 left by invalidateAll, means executeBindings still has work
        // to do.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 8 alone is enough because executeBindings tests
            // bit 8 inside each of its masks 11, 10 and 12.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object p0, int i2) {
        // Only slot 0 is ever registered, so other slots report no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((ObservableField) p0, i2);
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Read into a local so a concurrent setItemModel cannot swap the model between the null
        // check and the call; with no model the tap does nothing.
        ContactItemState contactItemState = this.itemModel;
        if (contactItemState != null) {
            contactItemState.toggleSelected(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false; a value of the wrong type throws ClassCastException
        // at the cast.
        if (Indexes.itemModel == variableId) {
            setItemModel((ContactItemState) variable);
        } else if (Indexes.enabledState != variableId) {
            return false;
        } else {
            setEnabledState((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setEnabledState(Boolean bool) {
        // Bit 4 drives only the divider visibility in executeBindings.
        this.enabledState = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(Indexes.enabledState);
        super.requestRebind();
    }

    @Override
    public void setItemModel(ContactItemState contactItemState) {
        // Bit 2 drives both the title and the icon, since both are read from the model.
        this.itemModel = contactItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Indexes.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copy and clear under the lock so bits set by setters during this pass survive for
            // the next rebind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContactItemState contactItemState = this.itemModel;
        Boolean bool = this.enabledState;
        // Mask 11 = 8|2|1: an initial bind, a new model or a selected-field change recomputes the
        // icon and re-registers the field. Example: after setItemModel alone j is 2, so j & 11 and
        // j & 10 are both 2 and the title and icon both update.
        long j3 = j & 11;
        int i = 0;
        String str = null;
        Drawable drawable;
        if (j3 != 0) {
            // The title is read only for bit 2 or 8; a selected-field change alone (j = 1) leaves
            // str null, and the text update below is skipped for j = 1 as well.
            if ((j & 10) == 0 || contactItemState == null) {
                str = null;
            } else {
                str = contactItemState.getTitle();
            }
            ObservableField<Boolean> observableField = null;
            if (contactItemState != null) {
                observableField = contactItemState.getSelected();
            }
            // Re-registering slot 0 moves observation to the current model's selected field, or to
            // nothing when the model is null.
            updateRegistration(0, observableField);
            // safeUnbox turns a null field or null value into false, so a missing state shows the
            // unselected icon.
            boolean safeUnbox = ViewDataBinding.safeUnbox(observableField != null ? (Boolean) observableField.get() : null);
            if (j3 != 0) {
                j |= safeUnbox ? 128 : 64;
            }
            if (safeUnbox) {
                drawable = DrawableLoader.getDrawable(this.iconImage.getContext(), DrawableIds.selectedIcon);
            } else {
                drawable = DrawableLoader.getDrawable(this.iconImage.getContext(), DrawableIds.unselectedIcon);
            }
        } else {
            drawable = null;
        }
        // Mask 12 = 8|4: divider visibility is recomputed only for an initial bind or an
        // enabled-state change.
        long j4 = j & 12;
        if (j4 != 0) {
            // A null enabled state unboxes to false and keeps i at 0 (View.VISIBLE); true gives 8,
            // View.GONE.
            boolean z = ViewDataBinding.safeUnbox(bool);
            if (j4 != 0) {
                j |= z ? 32 : 16;
            }
            if (z) {
                i = 8;
            }
        }
        if ((j & 10) != 0) {
            TextViewBindingAdapter.setText(this.labelText, str);
        }
        // Installed only on the initial bind, bit 8, since mCallback1 never changes.
        if ((j & 8) != 0) {
            this.iconImage.setOnClickListener(this.mCallback1);
        }
        if ((j & 11) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, drawable);
        }
        if ((j & 12) != 0) {
            this.divider.setVisibility(i);
        }
    }
}
