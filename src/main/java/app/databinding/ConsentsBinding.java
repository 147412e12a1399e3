/*
 * Binds a consent layout to a ConsentViewModel: the only live expression shows or hides
 * consentKeptImage from the Boolean in the view model's getConsentState LiveData. setViewModel and
 * LiveData changes each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the object's lock, re-reads the LiveData, registers it in observed
 * slot 0 and applies the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class ConsentsBinding extends ConsentBinding  {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps layout ids to indexes in the array mapBindings fills; indexes 0 and 1, the root and
 * consentKeptImage, are found by their binding tags instead, so the array size passed below is 7.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.startGuide, 2);
sViewsWithIds.put(R.id.endGuide, 3);
sViewsWithIds.put(R.id.consent_img, 4);
sViewsWithIds.put(R.id.consent_msg, 5);
sViewsWithIds.put(R.id.consents_bottom_space, 6);
}
// views
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConsentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConsentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, matching the single LiveData that executeBindings
        // registers in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Space) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the bound views.
        this.mboundView0.setTag(null);
        this.consentKeptImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first pass reads the
        // view model even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is a full refresh; 0x1 is a LiveData change and 0x2 a new view model,
                // and executeBindings acts when any of the three, mask 0x7, is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 137 is the id of the viewModel variable
        if (137 == variableId) {
            // A value of another type fails this cast; any other id changes nothing and returns
            // false.
            setViewModel((it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.ConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.ConsentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Updated under the same lock executeBindings uses to take and clear the bits, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData ViewModelData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so bits set while the views are updated start
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> viewModelData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue = false;
        java.lang.Boolean viewModelDataGetValue = null;
        it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.ConsentViewModel viewModel = mViewModel;
        int viewModelDataGetValue_int8 = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getConsentState();
                }
                // Registering even a null LiveData re-points slot 0 at the current view model's
                // source, so a replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelData);

                // A null view model or LiveData leaves the value null, which safeUnbox turns into
                // false.
                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.data.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue) {
                            // Bits 0x10 and 0x8 record the branch taken in the local copy only;
                            // mDirtyFlags is not touched.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Example: a consent state of true gives 8 (View.GONE) and hides the image; false
                // or null gives 0 (View.VISIBLE).
                viewModelDataGetValue_int8 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDataGetValue) ? (8) : (0));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.consentKeptImage.setVisibility(viewModelDataGetValue_int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
