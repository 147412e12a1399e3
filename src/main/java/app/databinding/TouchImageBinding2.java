/*
 * Binds an invoice image page. An InvoiceItem (variable 99) supplies an image and a title, and an
 * InvoiceDetailViewModel (variable 137) supplies a loading LiveData that shows or hides the title.
 * The setters store the item in mTouchListener and the model in mInvoiceListener, mark bits 2 and
 * 4, and schedule a rebind. The LiveData marks bit 1 when it emits, and invalidateAll sets bit 8.
 * executeBindings snapshots the mask, then loads the image through
 * InvoiceDetailFragment.loadImage, sets the title text and sets its visibility, each only when one
 * of its input bits is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import invoices.InvoiceDetailFragment;
import invoices.InvoiceItem;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;
import it.vodafone.myVodafoneBusiness.ui.view.TouchImageView;

public class TouchImageBinding2 extends TouchImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView1;

    public TouchImageBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 slots and no id table: 0 is the root layout, 1 the TouchImageView and 2 the title text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TouchImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local id 0 is the model's loading LiveData.
        super(bindingComponent, root, 1, (TouchImageView) bindings[1]);
        this.imageTouch.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        this.mboundView1 = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 14, 10 and 13, so a full rebind refreshes the image, the title and
            // its visibility.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVisibility((androidx.lifecycle.LiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 99 stores the item and 137 the model. The casts throw ClassCastException for a value of
        // another type, and any other id returns false.
        if (99 == variableId) {
            setInvoiceItem((InvoiceItem) variable);
            return true;
        } else if (137 != variableId) {
            return false;
        } else {
            setViewModel((InvoiceDetailViewModel) variable);
            return true;
        }
    }

    public void setInvoiceItem(InvoiceItem invoiceItem) {
        // The item is kept in the field named mTouchListener, and executeBindings reads it from
        // there.
        this.mTouchListener = invoiceItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public void setViewModel(InvoiceDetailViewModel viewModel) {
        // The model is kept in mInvoiceListener, the field that executeBindings reads.
        this.mInvoiceListener = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    private boolean onChangeViewModelVisibility(androidx.lifecycle.LiveData viewModelVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int touchImageItemImage;
        String touchImageItemTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InvoiceItem invoiceItem = this.mTouchListener;
        InvoiceDetailViewModel viewModel = this.mInvoiceListener;
        // Starts as 0 (View.VISIBLE) and becomes 8 (View.GONE) only when the loading value is
        // false or missing.
        int viewModelVisibilityViewGONEViewVISIBLE = 0;
        // 14 = 8|4|2, covering an item change, a model change or a full rebind. A null item gives
        // image 0, which is still passed to loadImage.
        if ((14 & dirtyFlags) != 0) {
            if (invoiceItem != null) {
                touchImageItemImage = invoiceItem.getImage();
            } else {
                touchImageItemImage = 0;
            }
            // The title is read only under mask 10 = 8|2, because a model change alone does not
            // affect it.
            if ((10 & dirtyFlags) != 0 && invoiceItem != null) {
                touchImageItemTitle = invoiceItem.getTitle();
            } else {
                touchImageItemTitle = null;
            }
        } else {
            touchImageItemImage = 0;
            touchImageItemTitle = null;
        }
        if ((15 & dirtyFlags) != 0) {
            // 13 = 8|4|1, covering a full rebind, a new model or a loading emission.
            long visibilityFlags = dirtyFlags & 13;
            if (visibilityFlags != 0) {
                LiveData viewModelVisibility = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(0, viewModelVisibility);
                // safeUnbox turns null into false, so a missing model or value hides the title.
                // For example, if loading emits true, flags = 1 and visibility stays 0, so the
                // title shows; emitting false gives 8.
                boolean viewModelVisibilityBoolean = ViewDataBinding.safeUnbox(viewModelVisibility != null ? (Boolean) viewModelVisibility.getValue() : null);
                if (visibilityFlags != 0) {
                    dirtyFlags |= viewModelVisibilityBoolean ? 32 : 16;
                }
                if (!viewModelVisibilityBoolean) {
                    viewModelVisibilityViewGONEViewVISIBLE = 8;
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            // The model is passed as well, so the image reloads when the model changes even if the
            // item is the same.
            InvoiceDetailFragment.loadImage(this.imageTouch, touchImageItemImage, viewModel);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, touchImageItemTitle);
        }
        // Visibility is written under the same mask that computed it; otherwise the untouched
        // default of 0 would be applied.
        if ((13 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(viewModelVisibilityViewGONEViewVISIBLE);
        }
    }
}
