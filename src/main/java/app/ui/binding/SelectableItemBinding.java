/*
 * Concrete binding for a selectable row with a radio button, a divider and a FrameLayout
 * container. The row counts as selected when two Integer variables are equal: firstValue, stored
 * in checkedId, and secondValue, stored in uncheckedId. The setters set dirty bits 1, 2 and 4 and
 * invalidateAll sets bit 8. executeBindings reads and clears these bits under a lock, then checks
 * the radio button, sets its icon and shows the container only when the row is selected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import alternatives.ClickHandler;
import app.selection.PaymentViewBinder;
import resources.BR;
import resources.ViewIds;

public class SelectableItemBinding extends FrameRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayoutCompat rootLayout;

    static {
        includes = null;
        // The divider has an id but no binding expression, so it is found by id and placed in slot
        // 3 of the mapped array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.divider, 3);
    }

    public SelectableItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root LinearLayoutCompat, 1 the radio button, 2 the container and 3 the
        // divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatRadioButton) bindings[1], (View) bindings[3]
                , (FrameLayout) bindings[2]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows the flags
        // to bit 8.
        this.dirtyFlags = -1;
        this.radioButton.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
	public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is in both masks used by executeBindings, 0xb and 0xc, so a full invalidation
            // runs every view update.
            this.dirtyFlags = 8L;

        }
        requestRebind();
    }

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variables here are plain fields, not observables, so there are no field changes to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Values are cast to Integer, so a value of another type throws ClassCastException.
        if (BR.firstValue == variableId) {
            setFirstValue((Integer) value);
        } else if (BR.secondValue == variableId) {
            setSecondValue((Integer) value);
        } else if (BR.clickHandler == variableId) {
            android.support.v4.media.session.b_2.a(value);
            setItem(null);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ClickHandler Item) {
        synchronized (this) {
            // Bit 4 is in mask 0xc but not 0xb, so this reruns the text update on the radio button
            // but not the checked-state update.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setFirstValue(@Nullable Integer FirstValue) {
        this.checkedId = FirstValue;
        synchronized (this) {
            // Bit 1 is in mask 0xb, so a new firstValue recomputes the selected state.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.firstValue);
        super.requestRebind();
    }

    public void setSecondValue(@Nullable Integer SecondValue) {
        this.uncheckedId = SecondValue;
        synchronized (this) {
            // Bit 2 is also in mask 0xb, so either value changing re-evaluates the equality.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.secondValue);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean equalValues = false;
        int layoutVisibility = 0;
        Integer valueFirst = this.checkedId;
        Integer valueSecond = this.uncheckedId;

        if ((dirtyFlags & 0xbL) != 0L) {
            // Objects.equals treats two nulls as equal, so with both values unset the row is
            // checked and the container is shown. With firstValue 3 and secondValue 5 the result
            // is false and the container becomes GONE.
            equalValues = java.util.Objects.equals(valueFirst, valueSecond);

            if ((dirtyFlags & 0xbL) != 0L) {
                if(equalValues) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE.
            layoutVisibility = equalValues ? 0 : 8;
        }
        if ((0xbL & dirtyFlags) != 0L) {
            // The checked state and the icon are driven by the same equality result, which keeps
            // them in step.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, equalValues);
            PaymentViewBinder.setRadioButtonIcon(this.radioButton, equalValues);

            this.containerLayout.setVisibility(layoutVisibility);
        }
        if ((0xcL & dirtyFlags) != 0L) {
            // Runs on a click-handler change or a full invalidation and sets the radio button's
            // text to null.
            TextViewBindingAdapter.setText(this.radioButton, null);
        }
    }

}
