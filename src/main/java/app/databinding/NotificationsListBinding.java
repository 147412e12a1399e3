/*
 * Drives the visibility of five views from six Boolean LiveData on a NotificationViewModel. Each
 * LiveData has its own observed slot; a change sets one low bit of mDirtyFlags through
 * onFieldChange, while setViewModel and invalidateAll set bits 0x40 and 0x80. executeBindings
 * evaluates the show rules as short-circuit steps, recording each branch taken as a high bit in
 * its local flag copy so later steps read only the values they still need. The result is one
 * shared visibility for titleText, emptyText and refreshImage, one for contentContainer and one
 * for progressBar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;
import app.notifications.NotificationViewModel;

public class NotificationsListBinding extends NotificationsBinding  {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Only the list and the two guidelines are found by id; indexes 1 to 5 are tagged views and index
 * 0 the root, for 9 array slots.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.notifications_list_recyclerView, 6);
sViewsWithIds.put(R.id.guidelineStart, 7);
sViewsWithIds.put(R.id.guidelineEnd, 8);
}
// views
private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots as executeBindings registers them: 0 isRequestsTab, 1 isResilienceTab, 2
     * getNavigationCommandsB, 3 getToastMessages, 4 getRefreshing, 5 getNavigationCommandsA.
     */
    private NotificationsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observed slots: 0 isLoading (the requests tab shows), 1 hasError (the
        // resilience tab shows), 2 isEmpty (the requests list has items), 3 hasItems (the
        // resilience list has items), 4 refreshing, 5 visible (the general list has items), as the
        // list page sets them on the view model. Each number passed to updateLiveDataRegistration must match its
        // case in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.refreshImage.setTag(null);
        this.contentContainer.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 lies in both masks 0xff and 0xd0, so the first pass sets all five
                // visibilities; it also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x80L;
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
            // Any other id returns false and changes nothing; an object that is not a
            // NotificationViewModel fails the cast.
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is inside mask 0xd0 as well as 0xff, so a new view model also re-reads
            // getRefreshing and updates the progress bar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, from 0x1 for slot 0 to 0x20 for slot 5.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHasError((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHasItems((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisible((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData ViewModelIsLoading, int fieldId) {
        // Only a whole-value change, fieldId 0, counts, and the true result asks the base class
        // for a rebind; the five handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasItems(androidx.lifecycle.LiveData ViewModelHasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.LiveData ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is the only slot bit inside mask 0xd0, so of all LiveData changes
                    // only getRefreshing updates the progress bar.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.LiveData ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel viewModel = mViewModel;
        // shared visibility of titleText, emptyText and refreshImage
        int textsVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing;
        java.lang.Boolean viewModelRefreshingGetValue;
        int progressBarVisibility;
        boolean visible;
        boolean notVisible;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xd0 is bits 0x80, 0x40 and 0x10: a full refresh, a new view model or a
            // refreshing change.
            long refreshingDirty = dirtyFlags & 0xd0L;
            if (refreshingDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                else {
                    viewModelRefreshing = null;
                }
                // Re-registering slot 4 with the current LiveData, or null, moves the observer to
                // the current source.
                updateLiveDataRegistration(4, viewModelRefreshing);
                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                }
                else {
                    viewModelRefreshingGetValue = null;
                }
                boolean refreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
                if (refreshingDirty != 0) {
                    if (refreshing) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Example: refreshing true gives 0 (View.VISIBLE); false or null gives 8
                // (View.GONE).
                progressBarVisibility = refreshing ? 0 : 8;
            }
            else {
                // Not applied: progressBar is set only when mask 0xd0 is dirty, which is the
                // branch above.
                progressBarVisibility = 0;
                viewModelRefreshing = null;
                viewModelRefreshingGetValue = null;
            }
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVisible;
            // getNavigationCommandsA is read on every pass with a low bit set, since both of its
            // outcomes gate the steps below.
            if (viewModel != null) {
                // read viewModel.navigationCommandsA
                viewModelIsVisible = viewModel.getNavigationCommandsA();
            }
            else {
                viewModelIsVisible = null;
            }
            updateLiveDataRegistration(5, viewModelIsVisible);
            visible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisible != null ? viewModelIsVisible.getValue() : null);
            if ((dirtyFlags & 0xffL) != 0) {
                // Records the branch: bit 0x8000000000 when the value is true, 0x4000000000 when
                // false; the next step records notVisible as 0x80000 or 0x40000.
                dirtyFlags |= visible ? 549755813888L : 274877906944L;
            }
            notVisible = !visible;
            if ((dirtyFlags & 0xffL) != 0) {
                dirtyFlags |= notVisible ? 524288L : 262144L;
            }
        }
        else {
            progressBarVisibility = 0;
            visible = false;
            notVisible = false;
            viewModelRefreshing = null;
            viewModelRefreshingGetValue = null;
        }

        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading;
        java.lang.Boolean viewModelIsLoadingGetValue;
        boolean loading;
        boolean notLoading;
        // Mask 0x8000080000 tests visible-true or notVisible-true; exactly one holds after the
        // block above, so isRequestsTab is read whenever any low bit was dirty.
        if ((dirtyFlags & 0x8000080000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isRequestsTab
                viewModelIsLoading = viewModel.isRequestsTab();
            }
            else {
                viewModelIsLoading = null;
            }
            updateLiveDataRegistration(0, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                // read viewModel.isRequestsTab.getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
            else {
                viewModelIsLoadingGetValue = null;
            }
            loading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            notLoading = !loading;
        }
        else {
            loading = false;
            notLoading = false;
            viewModelIsLoading = null;
            viewModelIsLoadingGetValue = null;
        }

        // hiddenNotLoading means getNavigationCommandsA false and isRequestsTab false;
        // visibleNotLoading means the first true and the second false.
        long visibleDirty = dirtyFlags & 0xffL;
        boolean hiddenNotLoading;
        boolean visibleNotLoading;
        if (visibleDirty != 0) {
            hiddenNotLoading = notVisible ? notLoading : false;
            visibleNotLoading = visible ? notLoading : false;
            if (visibleDirty != 0) {
                // Bit 0x8000 marks hiddenNotLoading true, 0x4000 false; bit 0x200000000000 marks
                // visibleNotLoading true, 0x100000000000 false.
                dirtyFlags |= hiddenNotLoading ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xffL) != 0) {
                dirtyFlags |= visibleNotLoading ? 35184372088832L : 17592186044416L;
            }
        }
        else {
            hiddenNotLoading = false;
            visibleNotLoading = false;
        }

        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError;
        java.lang.Boolean viewModelHasErrorGetValue;
        boolean hasError;
        boolean noError;
        // isResilienceTab is read only when one of the not-loading results is true; while
        // isRequestsTab is true, hasError and noError stay false at this step.
        if ((dirtyFlags & 0x200000008000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isResilienceTab
                viewModelHasError = viewModel.isResilienceTab();
            }
            else {
                viewModelHasError = null;
            }
            updateLiveDataRegistration(1, viewModelHasError);
            if (viewModelHasError != null) {
                // read viewModel.isResilienceTab.getValue()
                viewModelHasErrorGetValue = viewModelHasError.getValue();
            }
            else {
                viewModelHasErrorGetValue = null;
            }
            hasError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasErrorGetValue);
            noError = !hasError;
        }
        else {
            hasError = false;
            noError = false;
            viewModelHasError = null;
            viewModelHasErrorGetValue = null;
        }

        long errorDirty = dirtyFlags & 0xffL;
        boolean hiddenNotLoadingNoError;
        boolean visibleNotLoadingNoError;
        if (errorDirty != 0) {
            // Both results also need isResilienceTab false. Example: all three values false gives
            // hiddenNotLoadingNoError true, which later forces the texts visible.
            hiddenNotLoadingNoError = hiddenNotLoading ? noError : false;
            visibleNotLoadingNoError = visibleNotLoading ? noError : false;
            if (errorDirty != 0) {
                if (hiddenNotLoadingNoError) {
                        // Bits 0x200000000 / 0x100000000 record hiddenNotLoadingNoError true /
                        // false, and 0x200000 / 0x100000 the same for visibleNotLoadingNoError.
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xffL) != 0) {
                if (visibleNotLoadingNoError) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            hiddenNotLoadingNoError = false;
            visibleNotLoadingNoError = false;
        }

        boolean empty;
        boolean notEmpty;
        // Mask 0x100100000 holds the false bits of the two no-error results; as they cannot both
        // be true, getNavigationCommandsB is read on every pass with a low bit dirty.
        if ((dirtyFlags & 0x100100000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty;
            if (viewModel != null) {
                // read viewModel.navigationCommandsB
                viewModelIsEmpty = viewModel.getNavigationCommandsB();
            }
            else {
                viewModelIsEmpty = null;
            }
            updateLiveDataRegistration(2, viewModelIsEmpty);
            empty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
            // empty serves the container path (bit 0x100000) and is recorded as 0x20000000 /
            // 0x10000000; notEmpty serves the texts path (bit 0x100000000) and is recorded as
            // 0x800 / 0x400.
            if ((dirtyFlags & 0x100000L) != 0) {
                dirtyFlags |= empty ? 536870912L : 268435456L;
            }
            long notEmptyDirty = dirtyFlags & 0x100000000L;
            if (notEmptyDirty != 0) {
                notEmpty = !empty;
                if (notEmptyDirty != 0) {
                    dirtyFlags |= notEmpty ? 2048L : 1024L;
                }
            }
            else {
                notEmpty = false;
            }
        }
        else {
            empty = false;
            notEmpty = false;
        }

        // isRequestsTab is read again only when empty or notEmpty was true on its path; a null
        // LiveData falls back to the value read earlier.
        if ((dirtyFlags & 0x20000800L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isRequestsTab();
            }
            updateLiveDataRegistration(0, viewModelIsLoading);
            loading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : viewModelIsLoadingGetValue);
        }

        long notEmptyLoadingDirty = dirtyFlags & 0x100000000L;
        boolean notEmptyLoading;
        if (notEmptyLoadingDirty != 0) {
            // notEmptyLoading: getNavigationCommandsB false and isRequestsTab true, on the texts
            // path only; recorded as 0x800000000 / 0x400000000.
            notEmptyLoading = notEmpty ? loading : false;
            if (notEmptyLoadingDirty != 0) {
                dirtyFlags |= notEmptyLoading ? 34359738368L : 17179869184L;
            }
        }
        else {
            notEmptyLoading = false;
        }

        long emptyLoadingDirty = dirtyFlags & 0x100000L;
        boolean emptyLoading;
        if (emptyLoadingDirty != 0) {
            // emptyLoading: getNavigationCommandsB true and isRequestsTab true, on the container
            // path only; recorded as 0x20000 / 0x10000.
            emptyLoading = empty ? loading : false;
            if (emptyLoadingDirty != 0) {
                dirtyFlags |= emptyLoading ? 131072L : 65536L;
            }
        }
        else {
            emptyLoading = false;
        }

        boolean notRefreshing;
        // getRefreshing is needed only if one of those two is true (bits 0x800000000 or 0x20000);
        // otherwise notRefreshing stays false, which keeps both conditions below false.
        if ((0x800020000L & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelRefreshing = viewModel.getRefreshing();
            }
            updateLiveDataRegistration(4, viewModelRefreshing);
            if (viewModelRefreshing != null) {
                viewModelRefreshingGetValue = viewModelRefreshing.getValue();
            }
            boolean refreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
            if ((dirtyFlags & 0xd0L) != 0) {
                if (refreshing) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            notRefreshing = !refreshing;
        }
        else {
            notRefreshing = false;
        }

        boolean containerCondition;
        // Example: getNavigationCommandsB true, isRequestsTab true and refreshing false make
        // containerCondition true.
        if ((dirtyFlags & 0x100000L) != 0 && emptyLoading) {
            containerCondition = notRefreshing;
        }
        else {
            containerCondition = false;
        }
        boolean textsCondition;
        // The texts counterpart: notEmptyLoading and not refreshing.
        if ((dirtyFlags & 0x100000000L) != 0 && notEmptyLoading) {
            textsCondition = notRefreshing;
        }
        else {
            textsCondition = false;
        }

        long conditionsDirty = dirtyFlags & 0xffL;
        if (conditionsDirty != 0) {
            // A true no-error result overrides: visibleNotLoadingNoError shows the container and
            // hiddenNotLoadingNoError the texts, whatever the isRequestsTab steps found.
            if (visibleNotLoadingNoError) {
                containerCondition = true;
            }
            if (hiddenNotLoadingNoError) {
                textsCondition = true;
            }
            if (conditionsDirty != 0) {
                if (containerCondition) {
                        // Bits 0x200 / 0x100 record containerCondition; 0x80000000000 /
                        // 0x40000000000 record textsCondition.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xffL) != 0) {
                if (textsCondition) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        else {
            containerCondition = false;
            textsCondition = false;
        }

        boolean hasItems;
        boolean noItems;
        // getToastMessages is read only while a condition is still false (bit 0x100 or
        // 0x40000000000), as the last test for that view.
        if ((dirtyFlags & 0x40000000100L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasItems;
            if (viewModel != null) {
                // read viewModel.toastMessages
                viewModelHasItems = viewModel.getToastMessages();
            }
            else {
                viewModelHasItems = null;
            }
            updateLiveDataRegistration(3, viewModelHasItems);
            hasItems = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasItems != null ? viewModelHasItems.getValue() : null);
            if ((dirtyFlags & 0x100L) != 0) {
                // hasItems is recorded as 0x20000000000 / 0x10000000000 for the container path;
                // noItems, on the texts path, as 0x2000000000 / 0x1000000000.
                dirtyFlags |= hasItems ? 2199023255552L : 1099511627776L;
            }
            long noItemsDirty = dirtyFlags & 0x40000000000L;
            if (noItemsDirty != 0) {
                noItems = !hasItems;
                if (noItemsDirty != 0) {
                    dirtyFlags |= noItems ? 137438953472L : 68719476736L;
                }
            }
            else {
                noItems = false;
            }
        }
        else {
            hasItems = false;
            noItems = false;
        }

        // isResilienceTab is re-read when hasItems or noItems was true on its path, since the
        // earlier read is skipped while isRequestsTab is true.
        if ((dirtyFlags & 0x22000000000L) != 0) {
            if (viewModel != null) {
                viewModelHasError = viewModel.isResilienceTab();
            }
            updateLiveDataRegistration(1, viewModelHasError);
            hasError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : viewModelHasErrorGetValue);
        }

        long noItemsErrorDirty = dirtyFlags & 0x40000000000L;
        boolean noItemsHasError;
        if (noItemsErrorDirty != 0) {
            // noItemsHasError: getToastMessages false and isResilienceTab true, on the texts path;
            // recorded as 0x2000 / 0x1000.
            noItemsHasError = noItems ? hasError : false;
            if (noItemsErrorDirty != 0) {
                dirtyFlags |= noItemsHasError ? 8192L : 4096L;
            }
        }
        else {
            noItemsHasError = false;
        }

        long itemsErrorDirty = dirtyFlags & 0x100L;
        boolean hasItemsHasError;
        if (itemsErrorDirty != 0) {
            // hasItemsHasError: getToastMessages true and isResilienceTab true, on the container
            // path; recorded as 0x80000000 / 0x40000000.
            hasItemsHasError = hasItems ? hasError : false;
            if (itemsErrorDirty != 0) {
                dirtyFlags |= hasItemsHasError ? 2147483648L : 1073741824L;
            }
        }
        else {
            hasItemsHasError = false;
        }

        // getRefreshing is read again when either of those holds (bit 0x80000000 or 0x2000),
        // giving notRefreshing for the last step.
        if ((0x80002000L & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelRefreshing = viewModel.getRefreshing();
            }
            updateLiveDataRegistration(4, viewModelRefreshing);
            boolean refreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : viewModelRefreshingGetValue);
            if ((dirtyFlags & 0xd0L) != 0) {
                dirtyFlags |= refreshing ? 8388608L : 4194304L;
            }
            notRefreshing = !refreshing;
        }

        // Texts fallback: no items, isResilienceTab true and not refreshing.
        boolean noItemsErrorNotRefreshing = (dirtyFlags & 0x40000000000L) != 0 && noItemsHasError ? notRefreshing : false;
        boolean showContainer = notRefreshing;
        // showContainer keeps notRefreshing only on the container path with hasItemsHasError true.
        if ((dirtyFlags & 0x100L) == 0 || !hasItemsHasError) {
            showContainer = false;
        }

        boolean showTexts = true;
        long visibilityDirty = dirtyFlags & 0xffL;
        int contentContainerVisibility;
        if (visibilityDirty != 0) {
            // The container shows if containerCondition holds, else by the toast-items fallback;
            // the texts show if textsCondition holds, else by noItemsErrorNotRefreshing. Example
            // with a null view model: every value unboxes to false, so hiddenNotLoadingNoError
            // keeps the texts visible while the container and the progress bar get 8 (View.GONE).
            if (containerCondition) {
                showContainer = true;
            }
            if (!textsCondition) {
                showTexts = noItemsErrorNotRefreshing;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= showContainer ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0xffL) != 0) {
                dirtyFlags |= showTexts ? 33554432L : 16777216L;
            }
            contentContainerVisibility = showContainer ? 0 : 8;
            if (!showTexts) {
                textsVisibility = 8;
            }
        }
        else {
            // Not applied, as the views are set only when a low bit is dirty.
            contentContainerVisibility = 0;
        }

        if ((0xffL & dirtyFlags) != 0) {

            // The three views share one value, so they always show or hide together.
            this.titleText.setVisibility(textsVisibility);
            this.emptyText.setVisibility(textsVisibility);
            this.refreshImage.setVisibility(textsVisibility);
            this.contentContainer.setVisibility(contentContainerVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
