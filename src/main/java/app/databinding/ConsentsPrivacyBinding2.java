/*
 * Binds a scrolling consents screen whose inner container holds four included
 * ConsentsPrivacyBinding3 items, giving them fixed label, icon and text values plus the shared
 * ConsentsPrivacyViewModel. All pending work is tracked in the mDirtyFlags bit set. Setters and
 * LiveData callbacks OR bits into it, and invalidateAll replaces it with 0x40. executeBindings
 * snapshots and clears the set, then runs only the blocks whose masks match. The view model's
 * overlayVisible LiveData decides whether the first and fourth items are shown. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each passed on to the four
 * includes, so the whole tree rebinds together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.consents_privacy.ConsentsPrivacyViewModel;

/**
 * Bit layout of mDirtyFlags: 0x1, 0x2, 0x8 and 0x10 for the included bindings, 0x4 for the
 * overlayVisible LiveData, 0x20 for the view model and 0x40 for full invalidation. 0x80 and 0x100
 * are only ever set on the local copy inside executeBindings.
 */
public class ConsentsPrivacyBinding2 extends ConsentsPrivacyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots. Slot 1, the inner ConstraintLayout, hosts four includes
        // of the same item layout in slots 2 to 5, which the private constructor casts to
        // ConsentsPrivacyBinding3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"item_consents_privacy", "item_consents_privacy", "item_consents_privacy", "item_consents_privacy"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_consents_privacy, R.layout.item_consents_privacy, R.layout.item_consents_privacy, R.layout.item_consents_privacy});
        // Views that have an id but no binding expression get slots 6 to 10, so mapBindings can
        // find them for the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 6);
        sViewsWithIds.put(R.id.privacy_consents_header_icon, 7);
        sViewsWithIds.put(R.id.privacy_consents_header_txt, 8);
        sViewsWithIds.put(R.id.startGuide, 9);
        sViewsWithIds.put(R.id.endGuide, 10);
    }

    /**
     * Slot 0 is the NestedScrollView root and slot 1 the ConstraintLayout holding the includes;
     * neither is a superclass field.
     */
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ConsentsPrivacyBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observable local fields, matching localFieldId 0 to 4
     * in onFieldChange.
     */
    private ConsentsPrivacyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (ConsentsPrivacyBinding3) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (ConsentsPrivacyBinding3) bindings[5]
            , (ConsentsPrivacyBinding3) bindings[4]
            , (ConsentsPrivacyBinding3) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Links each included binding to this one as its parent; all four are linked before
        // invalidateAll runs at the end.
        setContainedBinding(this.consentOne);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.consentTwo);
        setContainedBinding(this.consentThree);
        setContainedBinding(this.consentFour);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Every mask tested in executeBindings
                // (0x64, 0x40, 0x60) includes 0x40, so any earlier bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately before
        // the rebind is scheduled.
        consentOne.invalidateAll();
        consentFour.invalidateAll();
        consentThree.invalidateAll();
        consentTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first. The includes are checked after the lock
            // is released, and the first one with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (consentOne.hasPendingBindings()) {
            return true;
        }
        if (consentFour.hasPendingBindings()) {
            return true;
        }
        if (consentThree.hasPendingBindings()) {
            return true;
        }
        if (consentTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 137 is accepted. Any other id leaves state unchanged and returns false.
        if (137 == variableId) {
            setViewModel((ConsentsPrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ConsentsPrivacyViewModel consentsViewModel) {
        this.consentsViewModel = consentsViewModel;
        synchronized(this) {
            // Bit 0x20 makes executeBindings re-read overlayVisible from the new model and pass
            // the model to all four items (masks 0x64 and 0x60).
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 137 changed, then schedules a rebind
        // pass.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is pushed down to every include, so their LiveData bindings
        // observe under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        consentOne.setLifecycleOwner(lifecycleOwner);
        consentFour.setLifecycleOwner(lifecycleOwner);
        consentThree.setLifecycleOwner(lifecycleOwner);
        consentTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. Slot 2 is the overlayVisible LiveData
        // registered in executeBindings; the other slots are the includes. Each handler sets bit 1
        // << slot.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((ConsentsPrivacyBinding3) object, fieldId);
            case 1 :
                return onFlag2Changed((ConsentsPrivacyBinding3) object, fieldId);
            case 2 :
                return onFlag4Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFlag8Changed((ConsentsPrivacyBinding3) object, fieldId);
            case 4 :
                return onFlag16Changed((ConsentsPrivacyBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onFlag1Changed(ConsentsPrivacyBinding3 ConsentOne, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag2Changed(ConsentsPrivacyBinding3 ConsentTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: overlayVisible changes to false, bit 0x4 is set, and the next pass matches mask
     * 0x64 and hides the first and fourth items.
     */
    private boolean onFlag4Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOverlayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag8Changed(ConsentsPrivacyBinding3 ConsentThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag16Changed(ConsentsPrivacyBinding3 ConsentFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. Changes that arrive while views are
        // being updated then set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelOverlayVisibleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOverlayVisible = null;
        ConsentsPrivacyViewModel viewModel = this.consentsViewModel;

        // Mask 0x64 covers full invalidation, a new view model or a new overlayVisible value. The
        // model is read once into a local and reused by the later blocks.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.overlayVisible
                    viewModelOverlayVisible = viewModel.getOverlayVisible();
                }
                // Points slot 2 at the LiveData the current model returns, so later value changes
                // reach onFlag4Changed.
                updateLiveDataRegistration(2, viewModelOverlayVisible);


                if (viewModelOverlayVisible != null) {
                    // read viewModel.overlayVisible.get()
                    viewModelOverlayVisibleGet = viewModelOverlayVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.overlayVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverlayVisibleGet);
            // safeUnbox turns a null model, null LiveData or null value into false, so the
            // visibility computed below falls back to GONE.
            if((dirtyFlags & 0x64L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.overlayVisible.get()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleGet?android.view.View.VISIBLE:android.view.View.GONE;
        }
        // Labels, icons and texts never change, so they are written only on full invalidation,
        // including the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.consentOne.setLabelRes(1);
            this.consentOne.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_tick_solution_shakefinder));
            this.consentOne.setText(getRoot().getResources().getString(R.string.consents_privacy_consents_btn_txt));
            this.consentTwo.setLabelRes(4);
            this.consentTwo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_info_circle));
            this.consentTwo.setText(getRoot().getResources().getString(R.string.consents_privacy_info_privacy_btn_txt));
            this.consentThree.setLabelRes(3);
            this.consentThree.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_network_performance));
            this.consentThree.setText(getRoot().getResources().getString(R.string.consents_privacy_net_perform_btn_txt));
            this.consentFour.setLabelRes(2);
            this.consentFour.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_oppositions));
            this.consentFour.setText(getRoot().getResources().getString(R.string.consents_privacy_opposition_btn_txt));
        }
        // The same view model instance is handed to all four items whenever it changes or
        // everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.consentOne.setViewModel(viewModel);
            this.consentTwo.setViewModel(viewModel);
            this.consentThree.setViewModel(viewModel);
            this.consentFour.setViewModel(viewModel);
        }
        // Only the first and fourth items follow overlayVisible: true shows them, while false or
        // null removes them from layout.
        if ((dirtyFlags & 0x64L) != 0) {

            this.consentOne.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleViewGONEViewVISIBLE);
            this.consentFour.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOverlayVisibleViewGONEViewVISIBLE);
        }
        // Children are flushed last, after their variables were set above, so they bind with this
        // pass's values.
        executeBindingsOn(consentOne);
        executeBindingsOn(consentFour);
        executeBindingsOn(consentThree);
        executeBindingsOn(consentTwo);
    }
}
