/*
 * Drives the product services screen from a ObreViaViewModel: a chip group of add-ons, a list of
 * displayed add-ons, a frame filled from a view factory, and two included layouts whose roots show
 * or hide for loading and error states. onFieldChange maps each LiveData slot to one dirty bit,
 * and setModel and invalidateAll set the view-model and full-pass bits. executeBindings snapshots
 * the bits, re-reads only the LiveData whose bit or the 0x600 pair is set, and writes the matching
 * views. It then runs both included bindings so their pending changes land in the same pass;
 * lifecycle owner, invalidation and pending checks are also passed on to both includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import java.util.List;
import app.widgets.BindingAdapters;
import resources.BindingIds;
import resources.LayoutIds;
import resources.ViewIds;
import kotlin.jvm.functions.Function1;
import app.ui.shared.ErrorState;
import app.ui.shared.ViewFactory;
import shop.addon.ObreViaViewModel;
import shop.addon.ObreViaViews;

/**
 * Binds a ObreViaViewModel to the product services layout, which has two included bindings. Bits
 * 0x1 and 0x8 to 0x100 follow LiveData slots 0 and 3 to 8. Bits 0x2 and 0x4 follow the includes in
 * slots 1 and 2. Bit 0x200 marks the view model and 0x400 a full invalidation.
 */
public class ProductServicesBinding extends ChipGroupBinding {
    /**
     * Declares the two included layouts, at indexes 8 and 9, placed inside the view at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Two plain views with ids, filling indexes 10 and 11.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Container at index 1, which holds the two includes.
     */
    private final ConstraintLayout mErrorContainer;
    private long mDirtyFlags;
    /**
     * Container at index 2; its visibility follows the add-ons visibility LiveData in slot 6.
     */
    private final ConstraintLayout mShimmerContainer;
    /**
     * List at index 7; it receives the displayed add-ons from slot 4.
     */
    private final RecyclerView mServicesList;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        ProductServicesBinding.sIncludes.setIncludes(1, new String[] { "layout_products_services_error", "layout_shop_addons_shimmering" }, new int[] { 8, 9 }, new int[] { LayoutIds.layout_products_services_error, LayoutIds.layout_shop_addons_shimmering });
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(ViewIds.services_title, 10);
        sViewsWithIds2.put(ViewIds.services_subtitle, 11);
    }

    public ProductServicesBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills 12 entries, including the two include bindings at 8 and 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, ProductServicesBinding.sIncludes, ProductServicesBinding.sViewsWithIds));
    }

    private ProductServicesBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 9 passed here is the number of observable slots; the include at index 9 is passed
        // first and the one at index 8 last, in the superclass parameter order.
        super(bindingComponent, view, 9, (EmptyBinding2) array[9], (ChipGroup) array[4], (HorizontalScrollView) array[3], (FrameLayout) array[5], (View) array[6], (NestedScrollView) array[0], (TextView) array[11], (TextView) array[10], (TextActionBinding) array[8]);
        // All bits stay set only until invalidateAll replaces them with 0x400.
        this.mDirtyFlags = -1L;
        // Registers the include as a child binding, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.includedHeader);
        this.chipGroup.setTag(null);
        this.chipScroll.setTag(null);
        this.frame.setTag(null);
        this.mErrorContainer = (ConstraintLayout) array[1];
        this.mErrorContainer.setTag(null);
        this.mShimmerContainer = (ConstraintLayout) array[2];
        this.mShimmerContainer.setTag(null);
        this.mServicesList = (RecyclerView) array[7];
        this.mServicesList.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.setContainedBinding(this.includedFooter);
        // Lets the root view be mapped back to this binding.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Slot 2 handler: a whole-object change of the include marks 0x4. No block in executeBindings
     * tests 0x4, so the bit only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeIncludeLayout(final EmptyBinding2 emptyBinding2, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 1 handler, with the same pattern and bit 0x2.
     */
    private boolean onChangeIncludeShimmer(final TextActionBinding errorLayoutBinding2, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 6 handler: the add-ons visibility LiveData marks 0x40, which reaches the shimmer
     * container.
     */
    private boolean onChangeServicesList(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Slot 8 handler: the error state LiveData marks 0x100, which refreshes the footer include's
     * texts and retry click.
     */
    private boolean onChangeListAction(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }

    /**
     * Slot 3 handler: the add-ons-with-header list marks 0x8, which rebuilds the chip group.
     */
    private boolean onChangeViewModelCount(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 4 handler: the displayed add-ons list marks 0x10, which rebinds the services list.
     */
    private boolean onChangeViewModelTitle(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 0 handler: the see-all visibility LiveData marks 0x1.
     */
    private boolean onChangeViewModelLoading(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 5 handler: the error visibility LiveData marks 0x20, which shows or hides the footer
     * include's root.
     */
    private boolean onChangeErrorState(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 7 handler: the loading visibility LiveData marks 0x80, which shows or hides the header
     * include's root.
     */
    private boolean onChangeEmptyState(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first under the lock; the includes are asked
            // only when it has nothing pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        }
        return this.includedHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone forces every block, since each mask in executeBindings contains the
            // 0x600 pair; the includes keep their own flags, so they are invalidated separately.
            this.mDirtyFlags = 1024L;
        }
        this.includedFooter.invalidateAll();
        this.includedHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot number used in the updateLiveDataRegistration calls, with slots 1 and 2
        // carrying the include bindings; only a whole-object change (BindingIds.all) is handled.
        switch (n) {
            default: {
                return false;
            }
            case 8: {
                return this.onChangeListAction((LiveData) o, n2);
            }
            case 7: {
                return this.onChangeEmptyState((LiveData) o, n2);
            }
            case 6: {
                return this.onChangeServicesList((LiveData) o, n2);
            }
            case 5: {
                return this.onChangeErrorState((LiveData) o, n2);
            }
            case 4: {
                return this.onChangeViewModelTitle((LiveData) o, n2);
            }
            case 3: {
                return this.onChangeViewModelCount((LiveData) o, n2);
            }
            case 2: {
                return this.onChangeIncludeLayout((EmptyBinding2) o, n2);
            }
            case 1: {
                return this.onChangeIncludeShimmer((TextActionBinding) o, n2);
            }
            case 0: {
                return this.onChangeViewModelLoading((LiveData) o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The includes observe their LiveData with the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (BindingIds.viewModel == n) {
            // Only the viewModel id is accepted, routed through setModel; other ids return false.
            this.setModel((ObreViaViewModel) o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setModel(final ObreViaViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 0x200 is in every mask below, so a new model re-reads all getters and re-registers
            // slots 0 and 3 to 8.
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change that arrives mid-pass is kept
            // for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObreViaViewModel mViewModel = this.mViewModel;
        // chip_item is chosen whenever the chip group block will run (0x608); otherwise the 0 is
        // never used.
        int chipLayout = (mDirtyFlags & 0x608L) != 0L ? LayoutIds.chip_item : 0;
        int seeAllVisibility;
        int frameVisibility;
        List addonsWithHeader;
        List displayedAddons;
        int addonsVisibility;
        String tryAgainText;
        String seeAllLabel;
        String errorMessage;
        int errorVisibility;
        int loadingVisibility;
        View.OnClickListener onTryAgainClicked;
        Function1 checkedItemsHandler;
        ViewFactory viewFactory = null;
        // Each bit of the dirty flags marks one observed field or variable that changed.
        if ((0x7F9L & mDirtyFlags) != 0L) {
            // Slot 0: see-all visibility drives both chipScroll and labelOne; safeUnbox maps a
            // missing Integer to 0.
            if ((mDirtyFlags & 0x601L) != 0L) {
                LiveData liveData;
                if (mViewModel != null) {
                    liveData = mViewModel.getSeeAllVisibility();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(0, liveData);
                seeAllVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }
            else {
                seeAllVisibility = 0;
            }
            // The view factory is rebuilt and the frame visibility reset only on a new model or a
            // full pass; LiveData changes never touch the frame.
            long viewModelFlags = mDirtyFlags & 0x600L;
            if (viewModelFlags != 0L) {
                if (mViewModel != null) {
                    viewFactory = mViewModel.createViewFactory();
                }
                if (viewModelFlags != 0L) {
                    mDirtyFlags |= 0x800L;
                }
                // 8 is View.GONE, so the frame is set to gone just before renderInto receives the
                // factory.
                frameVisibility = 8;
            }
            else {
                frameVisibility = 0;
            }
            // Slot 3: the chip list is read together with the see-all label and the checked-items
            // handler, so all three are refreshed whenever this list or the model changes.
            if ((mDirtyFlags & 0x608L) != 0L) {
                LiveData liveData2;
                if (mViewModel != null) {
                    seeAllLabel = mViewModel.getSeeAllLabel();
                    liveData2 = mViewModel.getAddonsWithHeader();
                    checkedItemsHandler = mViewModel.createCheckedItemsHandler();
                }
                else {
                    liveData2 = null;
                    seeAllLabel = null;
                    checkedItemsHandler = null;
                }
                // Passing a null LiveData removes the observer this slot held before.
                this.updateLiveDataRegistration(3, liveData2);
                addonsWithHeader = liveData2 != null ? (List) liveData2.getValue() : null;
            }
            else {
                addonsWithHeader = null;
                seeAllLabel = null;
                checkedItemsHandler = null;
            }
            // Slot 4: the displayed add-ons are passed to the services list; null when the view
            // model or its LiveData is absent.
            if ((mDirtyFlags & 0x610L) != 0L) {
                LiveData liveData3;
                if (mViewModel != null) {
                    liveData3 = mViewModel.getDisplayedAddons();
                }
                else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(4, liveData3);
                if (liveData3 != null) {
                    displayedAddons = (List) liveData3.getValue();
                }
                else {
                    displayedAddons = null;
                }
            }
            else {
                displayedAddons = null;
            }
            // Slot 5: the error visibility is applied to the footer include's root.
            if ((mDirtyFlags & 0x620L) != 0L) {
                LiveData liveData4;
                if (mViewModel != null) {
                    liveData4 = mViewModel.getErrorVisibility();
                }
                else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(5, liveData4);
                errorVisibility = ViewDataBinding.safeUnbox(liveData4 != null ? (Integer) liveData4.getValue() : null);
            }
            else {
                errorVisibility = 0;
            }
            // Slot 6: the add-ons visibility is applied to the shimmer container.
            if ((mDirtyFlags & 0x640L) != 0L) {
                LiveData liveData5;
                if (mViewModel != null) {
                    liveData5 = mViewModel.getAddonsVisibility();
                }
                else {
                    liveData5 = null;
                }
                this.updateLiveDataRegistration(6, liveData5);
                addonsVisibility = ViewDataBinding.safeUnbox(liveData5 != null ? (Integer) liveData5.getValue() : null);
            }
            else {
                addonsVisibility = 0;
            }
            // Slot 7: the loading visibility is applied to the header include's root.
            if ((mDirtyFlags & 0x680L) != 0L) {
                LiveData liveData6;
                if (mViewModel != null) {
                    liveData6 = mViewModel.getLoadingVisibility();
                }
                else {
                    liveData6 = null;
                }
                this.updateLiveDataRegistration(7, liveData6);
                loadingVisibility = ViewDataBinding.safeUnbox(liveData6 != null ? (Integer) liveData6.getValue() : null);
            }
            else {
                loadingVisibility = 0;
            }
            // Slot 8: one ErrorState supplies the footer's message, retry label and retry click; a
            // null state clears all three.
            if ((mDirtyFlags & 0x700L) != 0L) {
                LiveData liveData7;
                if (mViewModel != null) {
                    liveData7 = mViewModel.getErrorState();
                }
                else {
                    liveData7 = null;
                }
                this.updateLiveDataRegistration(8, liveData7);
                ErrorState errorState;
                if (liveData7 != null) {
                    errorState = (ErrorState) liveData7.getValue();
                }
                else {
                    errorState = null;
                }
                if (errorState != null) {
                    errorMessage = errorState.getErrorMessage();
                    tryAgainText = errorState.getTryAgainText();
                    onTryAgainClicked = errorState.getOnTryAgainClicked();
                }
                else {
                    errorMessage = null;
                    tryAgainText = null;
                    onTryAgainClicked = null;
                }
            }
            else {
                errorMessage = null;
                tryAgainText = null;
                onTryAgainClicked = null;
            }
        }
        else {
            checkedItemsHandler = null;
            addonsWithHeader = null;
            displayedAddons = null;
            loadingVisibility = 0;
            seeAllVisibility = 0;
            addonsVisibility = 0;
            frameVisibility = 0;
            errorVisibility = 0;
            errorMessage = null;
            seeAllLabel = null;
            tryAgainText = null;
            onTryAgainClicked = null;
        }
        // Worked case: if only slot 7 changed, the flags are 0x80, and 0x80 & 0x680 is non-zero,
        // so the header root visibility updates and every other block is skipped.
        if ((mDirtyFlags & 0x680L) != 0L) {
            this.includedHeader.getRoot().setVisibility(loadingVisibility);
        }
        if ((mDirtyFlags & 0x608L) != 0L) {
            BindingAdapters.bindChipGroup(this.chipGroup, addonsWithHeader, checkedItemsHandler, seeAllLabel, chipLayout);
        }
        if ((mDirtyFlags & 0x601L) != 0L) {
            this.chipScroll.setVisibility(seeAllVisibility);
            this.labelOne.setVisibility(seeAllVisibility);
        }
        if ((mDirtyFlags & 0x600L) != 0L) {
            this.frame.setVisibility(frameVisibility);
            // renderInto receives null when there is no view model.
            ObreViaViews.renderInto(this.frame, viewFactory);
        }
        if ((mDirtyFlags & 0x640L) != 0L) {
            this.mShimmerContainer.setVisibility(addonsVisibility);
        }
        if ((mDirtyFlags & 0x610L) != 0L) {
            ObreViaViews.bindAddons(this.mServicesList, displayedAddons);
        }
        if ((mDirtyFlags & 0x620L) != 0L) {
            this.includedFooter.getRoot().setVisibility(errorVisibility);
        }
        if ((mDirtyFlags & 0x700L) != 0L) {
            // The error values are handed to the footer include; executeBindingsOn below runs its
            // pending bindings in this same pass.
            this.includedFooter.setPrimaryText(errorMessage);
            this.includedFooter.setOnClick(onTryAgainClicked);
            this.includedFooter.setSecondaryText(tryAgainText);
        }
        // Runs each include's pending bindings now, so they update together with this binding
        // rather than on a later pass.
        ViewDataBinding.executeBindingsOn(this.includedFooter);
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }
}
