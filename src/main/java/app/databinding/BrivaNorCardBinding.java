/*
 * Binds one BrivaNorItem into a card layout and sends taps on its detail text to a
 * BrivaNorViewModel. The setters store the item or view model, set a dirty bit and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, then updates
 * only the views whose inputs changed. Bit 1 marks the item, bit 2 the view model and bit 4 a full
 * refresh: mask 5 drives the texts, and bit 4 alone attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;
import app.zenrabex.BrivaNorViewModel;
import ui.binding.ViewAdaptersKt;

public class BrivaNorCardBinding extends BrivaNorBinding4 implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    /**
     * Maps untagged views by id to slots 4 to 6 of the array that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView cardView;
    private final View.OnClickListener clickCallback;
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.item_icon, 6);
    }

    public BrivaNorCardBinding(DataBindingComponent bindingComponent, View view) {
        // The array has seven slots: the root card at 0, the tagged text views at 1 to 3, and the
        // id-mapped views at 4 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sBindingIncludes, sViewsWithIds));
    }

    private BrivaNorCardBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (AppCompatTextView) objects[1], (Guideline) objects[5], (Guideline) objects[4], (AppCompatImageView) objects[6], (AppCompatTextView) objects[2], (AppCompatTextView) objects[3]);
        // Starting at -1 sets every bit. invalidateAll then narrows it to 4, which still makes the
        // first pass set both texts and attach the listener.
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.cardView = (CardView) objects[0];
        this.cardView.setTag(null);
        setRootTag(view);
        // One listener is built per binding. onClick ignores the flag 1 it carries.
        this.clickCallback = new ClickHandler(this, 1);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller knows the variable was not taken. A value of the
        // wrong type for 51 or 137 fails at the cast.
        if (51 == variableId) {
            setItem((BrivaNorItem) variable);
        } else if (137 != variableId) {
            return false;
        } else {
            setItemListener((BrivaNorViewModel) variable);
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

    public void setItemListener(BrivaNorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(137);
        // Bit 2 is outside both masks in executeBindings, so this pass leaves the views as they
        // are. The new view model is read at the next click.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String msisdn = null;
        synchronized (this) {
            j = this.dirtyFlags;
            // Reading and zeroing the flags in one locked step keeps bits set by a concurrent
            // setter for the next pass.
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
            // For example, a null item leaves fullName null, so the title is hidden and the
            // subtitle gets null text. A fullName of "" hides the title too.
            boolean isFullNameEmpty = fullName == null || fullName.length() == 0;
            if ((5 & j) != 0) {
                if (isFullNameEmpty) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (isFullNameEmpty) {
                // 8 is View.GONE. Otherwise visibility stays 0, which is View.VISIBLE.
                visibility = 8;
            }
        }
        if ((5 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, fullName);
            this.titleText.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.subtitleText, msisdn);
        }
        // After setItem alone the flags are 1, and 1 & 4 = 0, so the listener already attached is
        // kept.
        if ((j & 4) != 0) {
            ViewAdaptersKt.setDebouncedClickListener(this.detailText, this.clickCallback);
        }
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int flag, View view) {
        BrivaNorItem item = this.item;
        BrivaNorViewModel viewModel = this.viewModel;
        // The item is passed as it is, possibly null. Without a view model the tap does nothing.
        if (viewModel != null) {
            viewModel.onItemSelected(item);
        }
    }
}
