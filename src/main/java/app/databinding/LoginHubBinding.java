/*
 * Binds a scrollable login hub screen: it resolves the header icon, welcome text, login and
 * register buttons and other views, and ties the footer view's visibility to the view model's
 * landline-state LiveData. setViewModel stores the model, sets dirty bit 0x2 and requests a
 * rebind. A change in the observed LiveData sets bit 0x1. executeBindings then reads the boolean
 * and shows the footer when it is true, or sets it to GONE otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.login.LoginHubViewModel;

public class LoginHubBinding extends LoginHubBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the footer view, carries a binding expression and is found by tag, so only slots
        // 2 to 9 are listed here. Slot 0 is the ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vf_header_icon, 2);
        sViewsWithIds.put(R.id.guidelineStart, 3);
        sViewsWithIds.put(R.id.guidelineEnd, 4);
        sViewsWithIds.put(R.id.body_container, 5);
        sViewsWithIds.put(R.id.hub_welcome_text, 6);
        sViewsWithIds.put(R.id.hub_login_btn, 7);
        sViewsWithIds.put(R.id.register_btn, 8);
        sViewsWithIds.put(R.id.easy_track, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginHubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginHubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the landline-state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Clears the footer's lookup tag, as for the root, now that mapBindings has resolved it.
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit. The mask 0x7 in executeBindings combines it with the
            // LiveData bit 0x1 and the view-model bit 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int lineNumber, Object variable, int fieldId) {
        switch (lineNumber) {
            case 0 :
                return onChangeViewModelVisibility((androidx.lifecycle.LiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.lifecycle.LiveData ViewModelVisibility, int fieldId) {
        // Only field id 0, a change in the LiveData's value, sets bit 0x1; returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 137 is the view model's binding id. Setting it here goes through setViewModel and so
        // takes the same dirty-flag path.
        if (137 == variableId) {
            setViewModel((LoginHubViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
        @Override
        public void setViewModel(@Nullable LoginHubViewModel ViewModel) {
            this.mViewModel = ViewModel;
            // Bit 0x2 makes the next pass fetch the LiveData again from the new model.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // notifyPropertyChanged reports the new variable to any property-change callbacks on
            // this binding, and requestRebind schedules executeBindings.
            notifyPropertyChanged(137);
            super.requestRebind();
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        LoginHubViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelVisibility = null;
        // values
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.landlineState.getValue()
        java.lang.Boolean viewModelVisibilityE = null;
        boolean viewModelVisibilityEBoolean = false;

        // Any of the three bits forces a reread, because a new model, a new value or a full
        // invalidation can each change the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.landlineState
                viewModelVisibility = viewModel.getLandlineState();
            }
            // When the view model is null, slot 0 is registered with null and the value below
            // stays null.
            updateLiveDataRegistration(0, viewModelVisibility);


            // read viewModel.landlineState.getValue()
            viewModelVisibilityE = (viewModelVisibility) != null ? viewModelVisibility.getValue() : null;


            // A null LiveData or a null value unboxes to false. So with a null view model the
            // footer gets View.GONE.
            viewModelVisibilityEBoolean = ViewDataBinding.safeUnbox(viewModelVisibilityE);
            // Bits 0x10 and 0x8 mark which branch was taken on the local copy only; nothing later
            // in this pass reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibilityEBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.landlineState.getValue() ? View.VISIBLE : View.GONE
            viewModelVisibilityViewVISIBLEViewGONE = viewModelVisibilityEBoolean ? View.VISIBLE : View.GONE;
        }
        // Visibility is written under the same mask as the read, so the footer changes only when
        // its value was just recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.footerView.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
    }
}
