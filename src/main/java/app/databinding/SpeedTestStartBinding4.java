/*
 * Shows the view model's connection-type LiveData as the title text, and sends taps on the
 * subtitle text to runSecondaryTask. setViewModel stores the view model and sets dirty bit 2.
 * executeBindings registers getConnectionType() in observed slot 0, so each value change comes
 * back through onFieldChange as bit 1 and starts another pass. Only bit 4, set by invalidateAll,
 * attaches the click listener. Mask 7 reruns the text update for any of the three bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;
import ui.binding.ViewAdaptersKt;

public class SpeedTestStartBinding4 extends SpeedTestStartBinding3 implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    /**
     * Slots 3 to 5 come from these ids. Slots 0 to 2 are the root and the two text views, found by
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallback;

    static {
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.speed_test_icon, 5);
    }

    public SpeedTestStartBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sBindingIncludes, sViewsWithIds));
    }

    private SpeedTestStartBinding4(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A local field count of 1 reserves the observed slot. The id-mapped views are passed
        // first, then the title from slot 1 and the subtitle from slot 2.
        super(bindingComponent, view, 1, (Guideline) objects[3], (Guideline) objects[4], (AppCompatImageView) objects[5], (AppCompatTextView) objects[1], (AppCompatTextView) objects[2]);
        // Starting at -1 sets every bit. invalidateAll then narrows it to 4, so the first pass
        // both sets the title and attaches the listener.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is observed, and executeBindings registers only a LiveData there.
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData viewModelLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 1 means the connection-type value changed. Returning true asks the base class to
            // schedule a rebind.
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
            setViewModel((SpeedTestStartViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // app.databinding.SpeedTestStartBinding3
    public void setViewModel(SpeedTestStartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Bit 2 falls within mask 7, so changing the view model makes the next pass read the new
        // view model's LiveData.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        CharSequence textToData = null;
        LiveData mconnectionTypeViewModel = null;
        synchronized (this) {
            j = this.dirtyFlags;
            // Zeroing inside the lock means bits set while the views update are kept for the next
            // pass.
            this.dirtyFlags = 0;
        }
        SpeedTestStartViewModel speedTestStartViewModel = this.viewModel;
        if ((7 & j) != 0) {
            if (speedTestStartViewModel != null) {
                mconnectionTypeViewModel = speedTestStartViewModel.getConnectionType();
            }
            // With no view model the LiveData is null. Registering null drops the earlier
            // observation, and the title is set to null text.
            updateLiveDataRegistration(0, mconnectionTypeViewModel);
            if (mconnectionTypeViewModel != null) {
                // The value is cast to CharSequence, so the LiveData must hold text such as a
                // String. Any other type fails here.
                textToData = (CharSequence) mconnectionTypeViewModel.getValue();
            }
        }
        if ((7 & j) != 0) {
            // For example, a LiveData holding "4G" makes titleText show "4G". A LiveData holding
            // null clears the text.
            TextViewBindingAdapter.setText(this.titleText, textToData);
        }
        if ((j & 4) != 0) {
            // The listener is attached only on a full refresh. Passes triggered by bits 1 or 2
            // keep the listener already set.
            ViewAdaptersKt.setDebouncedClickListener(this.subtitleText, this.clickCallback);
        }
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int flag, View view) {
        SpeedTestStartViewModel viewmodel = this.viewModel;
        // The view model is read at tap time. If none is set, the tap does nothing.
        if (viewmodel != null) {
            viewmodel.runSecondaryTask();
        }
    }
}
