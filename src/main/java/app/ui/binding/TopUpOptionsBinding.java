/*
 * Shows at most one of three included panels, chosen by the recipient type of the bound top-up
 * selection, and passes a lifecycle owner down to them. setTopUpSelection sets bit 16,
 * setOwnerLifecycle bit 8 and invalidateAll bit 32; the included bindings' changes set bits 1, 2
 * and 4. executeBindings derives visibilities under mask 48, applies them, forwards the owner
 * under mask 40, then runs each panel's pending bindings. hasPendingBindings and invalidateAll
 * also cover the panels.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import resources.Indexes;
import resources.LayoutIds;
import app.topup.BaseAutoTopUpViewModel;
import app.topup.RecipientType;

public class TopUpOptionsBinding extends ThreePanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes the myself, auto top-up and someone-else layouts at binding
        // slots 1, 2 and 3.
        sIncludes.setIncludes(0, new String[]{"layout_top_up_myself", "layout_top_up_auto_top_up", "layout_top_up_top_up_someone_else"}, new int[]{1, 2, 3}, new int[]{LayoutIds.layout_top_up_myself, LayoutIds.layout_top_up_auto_top_up, LayoutIds.layout_top_up_top_up_someone_else});
        sViewsWithIds = null;
    }

    // runtime
    private long mDirtyFlags = -1L;

    public TopUpOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopUpOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 3 reserves observable slots 0 to 2, which onFieldChange maps to the three included
        // bindings.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0]
                , (BaseTopUpBinding) bindings[2]
                , (FrameContainerBinding) bindings[1]
                , (FrameViewModelBinding) bindings[3]);
        rootLayout.setTag(null);
        // Registers each included binding as a child of this one, so their rebind requests go
        // through this binding.
        setContainedBinding(headerPanel);
        setContainedBinding(bodyPanel);
        setContainedBinding(footerPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits of mDirtyFlags: 1, 2, 4 included bindings changed, 8 owner, 16 selection, 32 full
        // rebind; bits from 64 up are set only on the local copy below.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lifeCycle = mLifecycleOwner;
        long dirtyFlagsAndFortyEight = dirtyFlags & 48L;
        // Starts true so that SETUP_AUTO, which skips the assignment below, counts as auto top-up
        // selected.
        boolean autoTopUpSelected = true;
        int headerPanelVisibility = 0;
        int footerPanelVisibility;
        int bodyPanelVisibility;
        boolean topUpSelectionRecipientTypeSetupAutoBoolean;
        BaseAutoTopUpViewModel topUpSelection = mPanelModel;
        RecipientType topUpSelectionRecipientType = null;
        // each recipient type is compared against the selection's, or against null without one
        if (dirtyFlagsAndFortyEight != 0L) {
            if (topUpSelection != null) {
                topUpSelectionRecipientType = topUpSelection.getRecipientType();
            }
            boolean topUpSelectionRecipientTypeSomeoneElseBoolean = topUpSelectionRecipientType == RecipientType.SOMEONE_ELSE;
            topUpSelectionRecipientTypeSetupAutoBoolean = topUpSelectionRecipientType == RecipientType.SETUP_AUTO;
            boolean topUpSelectionRecipientTypeMyselfBoolean = topUpSelectionRecipientType == RecipientType.MYSELF;
            // Each comparison sets one of a local bit pair: 2048/1024 someone else yes/no, 512/256
            // setup auto yes/no, 128/64 myself yes/no; only bit 256 is read later.
            if (dirtyFlagsAndFortyEight != 0L) {
                if (topUpSelectionRecipientTypeSomeoneElseBoolean) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 48L) != 0L) {
                if (topUpSelectionRecipientTypeSetupAutoBoolean) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 48L) != 0L) {
                if (topUpSelectionRecipientTypeMyselfBoolean) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            footerPanelVisibility = topUpSelectionRecipientTypeSomeoneElseBoolean ? View.VISIBLE : View.INVISIBLE;
            bodyPanelVisibility = topUpSelectionRecipientTypeMyselfBoolean ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These zeros are never applied, since the block that applies visibilities needs the
            // same mask 48.
            footerPanelVisibility = 0;
            bodyPanelVisibility = 0;
            topUpSelectionRecipientTypeSetupAutoBoolean = false;
        }
        // EDIT_AUTO is only tested when bit 256 recorded that the type is not SETUP_AUTO.
        boolean topUpSelectionRecipientTypeEditAutoBoolean = (dirtyFlags & 256L) != 0L && topUpSelectionRecipientType == RecipientType.EDIT_AUTO;
        long dirtyFlagsAndFortyEightUpdated = dirtyFlags & 48L;
        if (dirtyFlagsAndFortyEightUpdated != 0L) {
            if (!topUpSelectionRecipientTypeSetupAutoBoolean) {
                // Example: EDIT_AUTO gives setup auto false, bit 256, and edit auto true, so
                // autoTopUpSelected is true: header VISIBLE, body and footer INVISIBLE. A null
                // selection fails every test, so all three panels are INVISIBLE.
                autoTopUpSelected = topUpSelectionRecipientTypeEditAutoBoolean;
            }
            if (dirtyFlagsAndFortyEightUpdated != 0L) {
                if (autoTopUpSelected) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            headerPanelVisibility = autoTopUpSelected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 48L) != 0L) {
            // Each panel's bound model is set to null whenever visibility is recomputed.
            headerPanel.getRoot().setVisibility(headerPanelVisibility);
            headerPanel.setStoryViewModel(null);
            bodyPanel.getRoot().setVisibility(bodyPanelVisibility);
            bodyPanel.setContainerModel(null);
            footerPanel.getRoot().setVisibility(footerPanelVisibility);
            footerPanel.setViewModel(null);
        }
        // 40 = 32|8: the owner is forwarded on a full rebind or a new owner.
        if ((dirtyFlags & 40L) != 0) {
            headerPanel.setViewLifecycleOwner(lifeCycle);
            bodyPanel.setViewLifecycleOwner(lifeCycle);
            footerPanel.setOwner(lifeCycle);
        }
        // Runs after the parent has set the panels' values, so each panel binds this pass's
        // changes.
        executeBindingsOn(bodyPanel);
        executeBindingsOn(headerPanel);
        executeBindingsOn(footerPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A panel's own pending work also counts, so this can return true while mDirtyFlags is 0.
        if (bodyPanel.hasPendingBindings()) {
            return true;
        }
        if (headerPanel.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 32 alone, then invalidates every panel before requesting one rebind.
            mDirtyFlags = 32L;
        }
        bodyPanel.invalidateAll();
        headerPanel.invalidateAll();
        footerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on slot 0, 1 or 2 with the _all field id sets bit 1, 2 or 4 and returns true;
        // no mask in executeBindings includes those bits, so they only keep hasPendingBindings
        // true until the next pass clears them.
        switch (localFieldId) {
            case 0:
                return onMyselfLayoutChanged((FrameContainerBinding) object, fieldId);
            case 1:
                return onAutoTopUpLayoutChanged((BaseTopUpBinding) object, fieldId);
            case 2:
                return onSomeoneElseLayoutChanged((FrameViewModelBinding) object, fieldId);
        }
        return false;
    }

    private boolean onMyselfLayoutChanged(FrameContainerBinding frameBinding, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onAutoTopUpLayoutChanged(BaseTopUpBinding storyBinding, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onSomeoneElseLayoutChanged(FrameViewModelBinding frameViewModelBinding, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the library lifecycle owner to all three panels; setOwnerLifecycle instead stores
        // a variable that executeBindings forwards.
        super.setLifecycleOwner(lifecycleOwner);
        bodyPanel.setLifecycleOwner(lifecycleOwner);
        headerPanel.setLifecycleOwner(lifecycleOwner);
        footerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than ownerLifecycle and viewModel.
        if (Indexes.ownerLifecycle == variableId) {
            setOwnerLifecycle((LifecycleOwner) variable);
        } else if (Indexes.viewModel == variableId) {
            setTopUpSelection((BaseAutoTopUpViewModel) variable);
        } else variableSet = false;

        return variableSet;
    }

    public void setOwnerLifecycle(@Nullable LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(Indexes.ownerLifecycle);
        super.requestRebind();
    }

    public void setTopUpSelection(@Nullable BaseAutoTopUpViewModel topUpSelection) {
        // Bit 16 makes the next pass rerun the recipient-type checks and reset the panels' models.
        mPanelModel = topUpSelection;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

}
