/*
 * Binds the visibilities of a RecyclerView, a title text and a ProgressBar to three Boolean
 * LiveData values of a BrivaNorViewModel. LiveData slots 0, 1 and 2 own dirty bits 0x1, 0x2 and
 * 0x4, setViewModel owns 0x10 and invalidateAll owns 0x20. executeBindings snapshots and clears
 * these bits, re-reads only the LiveData whose group matches and updates only the matching view.
 * The presenter given to setPresenter is only stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.R;
import events.EventBus;

/**
 * Local bits 0x40 to 0x800 record which branch each visibility took inside executeBindings and
 * never reach mDirtyFlags.
 */
public class ListLoadingBinding extends RecyclerProgressBinding  {

    /**
     * There are no includes. The two guidelines are id-only views in slots 4 and 5, while slots 1
     * to 3 carry visibility expressions.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ListLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, are resolved here and cast by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable local fields are one per LiveData slot, 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x37, 0x31, 0x32, 0x34) contains 0x20, so this
                // single bit re-reads and re-applies all three visibilities.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 35 goes to setPresenter and id 137 to setViewModel; any other id returns false.
        if (35 == variableId) {
            setPresenter((EventBus) variable);
        }
        else if (137 == variableId) {
            setViewModel((BrivaNorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BrivaNorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every read mask, so a new model re-reads all three LiveData and moves the
            // observers onto the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public void setPresenter(EventBus presenter) {
        // Stored only, with no dirty bit or rebind, because executeBindings reads nothing from
        // mAdapterModel.
        this.mAdapterModel = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is errorVisible, 1 listVisible and 2 emptyVisible, matching the
        // updateLiveDataRegistration calls. Slot n sets bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFlag2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFlag4Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFlag1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorVisible, int fieldId) {
        // Only field id 0 marks the flags; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag4Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes during the pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrivaNorViewModel viewModel = this.mViewModel;
        java.lang.Boolean viewModelErrorVisibleGet = null;
        boolean safeUnboxViewModelErrorVisibleGet = false;
        int viewModelErrorVisibleViewINVISIBLE = 0;
        int viewModelListVisibleViewGONE = 0;
        int viewModelEmptyVisibleViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorVisible = null;
        java.lang.Boolean viewModelEmptyVisibleGet = null;
        boolean safeUnboxViewModelEmptyVisibleGet = false;
        java.lang.Boolean viewModelListVisibleGet = null;
        boolean safeUnboxViewModelListVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelListVisible = null;

        // 0x37 combines the three LiveData bits with the model and invalidate bits; nothing is
        // read when none is set.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisible
                        viewModelErrorVisible = viewModel.getErrorVisible();
                    }
                    // Points slot 0 at whatever LiveData the current model returns, so its
                    // emissions reach onFlag1Changed.
                    updateLiveDataRegistration(0, viewModelErrorVisible);


                    if (viewModelErrorVisible != null) {
                        // read viewModel.errorVisible.get()
                        viewModelErrorVisibleGet = viewModelErrorVisible.getValue();
                    }
                    // read safeUnbox(viewModel.errorVisible.get())
                    safeUnboxViewModelErrorVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorVisibleGet);
                // Example: errorVisible holds false, so 0x40 is set locally and the progress bar
                // gets INVISIBLE. INVISIBLE keeps the bar's layout space, unlike the GONE used for
                // the other two views.
                if((dirtyFlags & 0x31L) != 0) {
                    if(safeUnboxViewModelErrorVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(viewModel.errorVisible.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelErrorVisibleViewINVISIBLE = ((safeUnboxViewModelErrorVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listVisible
                        viewModelListVisible = viewModel.getListVisible();
                    }
                    updateLiveDataRegistration(1, viewModelListVisible);


                    if (viewModelListVisible != null) {
                        // read viewModel.listVisible.get()
                        viewModelListVisibleGet = viewModelListVisible.getValue();
                    }
                    // read safeUnbox(viewModel.listVisible.get())
                    safeUnboxViewModelListVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListVisibleGet);
                // A null or false listVisible unboxes to false and yields GONE for the
                // RecyclerView.
                if((dirtyFlags & 0x32L) != 0) {
                    if(safeUnboxViewModelListVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read safeUnbox(viewModel.listVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelListVisibleViewGONE = ((safeUnboxViewModelListVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelEmptyVisible = viewModel.getEmptyVisible();
                    }
                    updateLiveDataRegistration(2, viewModelEmptyVisible);


                    if (viewModelEmptyVisible != null) {
                        // read viewModel.emptyVisible.get()
                        viewModelEmptyVisibleGet = viewModelEmptyVisible.getValue();
                    }
                    // read safeUnbox(viewModel.emptyVisible.get())
                    safeUnboxViewModelEmptyVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyVisibleGet);
                // With no model, emptyVisible reads as null and unboxes to false, so the title is
                // removed with GONE.
                if((dirtyFlags & 0x34L) != 0) {
                    if(safeUnboxViewModelEmptyVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read safeUnbox(viewModel.emptyVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelEmptyVisibleViewGONE = ((safeUnboxViewModelEmptyVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is updated only under the mask that read its value: 0x32 for recyclerView,
        // 0x34 for titleText and 0x31 for progressBar.
        if ((dirtyFlags & 0x32L) != 0) {

            this.recyclerView.setVisibility(viewModelListVisibleViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.titleText.setVisibility(viewModelEmptyVisibleViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(viewModelErrorVisibleViewINVISIBLE);
        }
    }
}
