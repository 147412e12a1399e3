/*
 * Shows or hides a single text view according to the view model's getHasMore LiveData, and calls
 * incrementPage when that text is tapped. setViewModel stores the InvoicesViewModel and sets dirty
 * bit 2. executeBindings registers the LiveData in observed slot 0, and its value changes return
 * through onFieldChange as bit 1. Bit 4 from invalidateAll also attaches the click listener. Mask
 * 7 reruns the visibility check for any of the three bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import invoices.InvoicesViewModel;
import ui.binding.ViewAdaptersKt;

public class SpeedTestBannerBinding extends ItemTextBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickCallback;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Null, because every view is found by its binding tag and none by id.
        sViewsWithIds = null;
    }

    public SpeedTestBannerBinding(DataBindingComponent bindingComponent, View view) {
        // The array has two slots: the root layout at 0 and the text view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sBindingIncludes, sViewsWithIds));
    }

    private SpeedTestBannerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A local field count of 1 reserves the one observed slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, view, 1, (AppCompatTextView) objects[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStatusData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStatusData(LiveData statusData, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a LiveData value change. Setting bit 1 makes the next pass read the
            // new value, and returning true asks the base class to schedule that pass.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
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
        boolean variableSet;
        // Any other id returns false and leaves the view model unchanged.
        if (137 == variableId) {
            setViewModel((InvoicesViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InvoicesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        int visibility = 0;
        LiveData statusDataLiveData = null;
        boolean hasMore = false;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InvoicesViewModel invoicesViewModel = this.viewModel;
        if ((7 & j) != 0) {
            if (invoicesViewModel != null) {
                // A null view model leaves the LiveData null, and registering null in slot 0 drops
                // any earlier observation.
                statusDataLiveData = invoicesViewModel.getHasMore();
            }
            updateLiveDataRegistration(0, statusDataLiveData);
            // safeUnbox turns a missing LiveData or a null value into false, so the text stays
            // hidden until the value is true.
            hasMore = ViewDataBinding.safeUnbox(statusDataLiveData != null ? (Boolean) statusDataLiveData.getValue() : null);
            if ((7 & j) != 0) {
                if (hasMore) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (!hasMore) {
                // 8 is View.GONE. For example, Boolean.FALSE gives GONE, while Boolean.TRUE keeps
                // 0, View.VISIBLE.
                visibility = 8;
            }
        }
        if ((7 & j) != 0) {
            this.titleText.setVisibility(visibility);
        }
        if ((j & 4) != 0) {
            // The listener is attached only on a full refresh and stays across later passes.
            ViewAdaptersKt.setDebouncedClickListener(this.titleText, this.clickCallback);
        }
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int flag, View view) {
        InvoicesViewModel viewmodel = this.viewModel;
        // The view model is read at tap time, so one set after binding still gets the tap. With
        // none set, the tap does nothing.
        if (viewmodel != null) {
            viewmodel.incrementPage();
        }
    }
}
