/*
 * Shows a text view only while a BrivaNorViewModel reports more content and is not loading, and
 * sends taps on it to the view model's onRetryPage. Two LiveData values are observed as local
 * fields 0 (hasMore) and 1 (loading). Their changes, setViewModel and invalidateAll each raise one
 * of the low dirty bits 0x1, 0x2, 0x4 and 0x8. executeBindings re-reads both values, records
 * branch choices in bits 0x10 to 0x80, sets the visibility, and attaches the click listener only
 * on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.zenrabex.BrivaNorViewModel;
import callback.ClickHandler;
import ui.binding.ViewAdaptersKt;

public class ToggleVisibilityBinding extends TextBindingBase implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public ToggleVisibilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToggleVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, which updateLiveDataRegistration later fills
        // as slots 0 and 1.
        super(bindingComponent, root, 2
            , (AppCompatTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is built after the views are mapped and before invalidateAll, so
        // executeBindings can attach it on the first pass, and 1 is the callback id given to
        // ClickHandler.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full invalidation, and it is what triggers the click listener setup
            // in executeBindings.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstLiveData(LiveData FirstLiveData, int firstLiveDataId) {
        switch (firstLiveDataId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 flags a hasMore change, and because it falls inside the 0xf
                        // mask, the next pass recomputes visibility.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondLiveData(LiveData SecondLiveData, int secondLiveDataId) {
        switch (secondLiveDataId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 flags a loading change and likewise re-runs the visibility
                        // computation.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int _internalCallbackViewId, android.view.View _internalCallbackView) {
        // The callback id and view are ignored, and with no view model set a tap does nothing.
        BrivaNorViewModel viewModel = this.itemViewModel;
        if (viewModel != null) {
            viewModel.onRetryPage();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (137 == variableId) {
            setViewModel((BrivaNorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BrivaNorViewModel viewModel) {
        this.itemViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Rebind is requested after bit 0x4 is raised, so the pass sees the new view model and
        // re-registers its LiveData.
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
        LiveData viewModelHasMore = null;
        boolean viewModelHasMoreGetValue = false;
        boolean viewModelLoadingGetValue = false;
        boolean viewModelLoadingGetValue_1 = false;
        int viewModelLoadingGetValue_1ViewVISIBLEViewGONE = 0;
        LiveData viewModelLoading = null;
        BrivaNorViewModel viewModel = this.itemViewModel;
        java.lang.Boolean viewModelLoadingGetValue_1_1 = null;
        java.lang.Boolean viewModelHasMoreGetValue_1_1 = null;


        // Any of the four low bits means hasMore is read again. Re-registering slot 0 moves the
        // observer to the current view model's LiveData, or drops it when the view model is null.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read viewModel.hasMore
                    viewModelHasMore = null;
                if (viewModel != null) {
                    // read viewModel.hasMore
                    viewModelHasMore = viewModel.getHasMore();
                }
                updateLiveDataRegistration(0, viewModelHasMore);


                if (viewModelHasMore != null) {
                    // read viewModel.hasMore.getValue()
                    viewModelHasMoreGetValue_1_1 = (java.lang.Boolean) viewModelHasMore.getValue();
                }

                // read safeUnbox(viewModel.hasMore.getValue())
                viewModelHasMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasMoreGetValue_1_1);
                // Bit 0x20 records hasMore as true and 0x10 as false, and only the true branch
                // goes on to read loading.
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelHasMoreGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Loading is read and observed only when hasMore is true; otherwise the registration in
        // slot 1 is left as it was on this pass.
        if ((dirtyFlags & 0x20L) != 0) {



                    // read viewModel.loading
                    viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue_1_1 = (java.lang.Boolean) viewModelLoading.getValue();
                }

                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue_1_1);
                // read !safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = !viewModelLoadingGetValue_1;
        }

        if ((dirtyFlags & 0xfL) != 0) {



                // For example, hasMore true and loading null unbox to true and false, so the flag
                // is !false = true and the view is VISIBLE. A null hasMore unboxes to false and
                // forces GONE without reading loading.
                if(!viewModelHasMoreGetValue) {
                        viewModelLoadingGetValue = false;
                }
                if((dirtyFlags & 0xfL) != 0) {
                    // Bits 0x80 and 0x40 record whether the view ends up visible.
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.hasMore && !safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingGetValue_1ViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xfL) != 0) {

            this.titleView.setVisibility(viewModelLoadingGetValue_1ViewVISIBLEViewGONE);
        }
        // Only a full invalidation (0x8) sets the listener, so later view model changes keep the
        // same listener, which reads itemViewModel at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewAdaptersKt.setDebouncedClickListener(this.titleView, clickListener);
        }
    }
}
