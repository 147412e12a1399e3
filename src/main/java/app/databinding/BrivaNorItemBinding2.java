/*
 * Binds one BrivaNorItem into a row layout and sends taps on the whole row to the view model's
 * selectBusiness. setItem stores the item, sets dirty bit 1 and requests a rebind. executeBindings
 * takes and clears the bits, and when bit 1 or the full-refresh bit 4 is set, it writes the name
 * and number into the two text views. The view model is only stored, because the row listener
 * reads it when a tap happens.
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
import app.viewmodel3.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;

public class BrivaNorItemBinding2 extends BrivaNorItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.item_icon, 3);
    }

    public BrivaNorItemBinding2(DataBindingComponent bindingComponent, View view) {
        // The array has four slots: the root layout at 0, the tagged title and subtitle at 1 and
        // 2, and the icon at 3, found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sBindingIncludes, sViewsWithIds));
    }

    private BrivaNorItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (AppCompatTextView) objects[1], (AppCompatImageView) objects[3], (AppCompatTextView) objects[2]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // The lambda reads presenter and item at tap time. Later calls to setViewModel or setItem
        // therefore change what is sent without registering the listener again.
        this.rootLayout.setOnClickListener(v -> this.presenter.selectBusiness(this.item));
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, because both checks in executeBindings use
            // mask 5, which includes it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (51 == variableId) {
            setItem((BrivaNorItem) variable);
        } else if (137 != variableId) {
            return false;
        } else {
            setViewModel((BrivaNorViewModel) variable);
        }
        return true;
    }

    public void setItem(BrivaNorItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setViewModel(BrivaNorViewModel viewModel) {
        // This sets no dirty bit and requests no rebind, because no bound view depends on the view
        // model. Only the click lambda reads this field.
        this.presenter = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String msisdn = null;
        synchronized (this) {
            j = this.dirtyFlags;
            // This pass handles the bits set so far. Bits set after the lock is released start the
            // next pass.
            this.dirtyFlags = 0;
        }
        BrivaNorItem brivaNorItem = this.item;
        String fullName = null;
        int visibility = 0;
        if ((j & 5) != 0) {
            if (brivaNorItem != null) {
                fullName = brivaNorItem.getFullName();
                msisdn = brivaNorItem.getMsisdn();
            }
            // A null item or an empty full name hides the title. For example, an item with name ""
            // and a number set still shows the number in subtitleText.
            boolean isFullNameEmpty = fullName == null || fullName.length() == 0;
            if ((5 & j) != 0) {
                if (isFullNameEmpty) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (isFullNameEmpty) {
                // View.GONE, so the hidden title takes no space in the row.
                visibility = 8;
            }
        }
        if ((5 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, fullName);
            this.titleText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.subtitleText, msisdn);
        }
    }
}
