/*
 * Binds a scrolling step screen to a ServicesViewModel whose three LiveData values drive footer
 * visibility, recycler visibility and the recycler's items. setScrollContentState marks bit 3 and
 * requests a rebind. Each LiveData change reported through onFieldChange marks its own bit, 0 to
 * 2. executeBindings re-reads only the LiveData whose own bit, the model bit or the full-rebind
 * bit is set. It re-registers each one under the same slot so later changes come back through
 * onFieldChange, then pushes the values to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;
import ui.recycler.RecyclerBinder;
import ui.recycler.ServicesViewModel;

public class AppointmentStepsBinding extends ScrollContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bits 0-2: observed live data, bit 3: scrollContentState, bit 4: full rebind
    private long mDirtyFlags = -1L;
    private final RecyclerView recyclerView;

    static {
        // Slot 4 is the header, found by id; slots 0 to 3 come from binding tags in the layout.
        sViewsWithIds.put(ViewIds.stepsHeader, 4);
    }

    public AppointmentStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppointmentStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three observable slots, matching ids 0 to 2 used with
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 3, (LinearLayout) bindings[4], (TextView) bindings[1], (NestedScrollView) bindings[0], (LinearLayout) bindings[2]);
        this.messageText.setTag(null);
        this.scrollView.setTag(null);
        this.footerLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeRecyclerVisibilityLiveData(LiveData changedLiveData, int fieldId) {
        // Only a change of the whole value (Indexes._all) counts; any other field id returns
        // false, so no rebind is requested.
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 feeds mask 26, the recycler visibility.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFooterVisibilityLiveData(LiveData changedLiveData, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0 feeds mask 25, the footer visibility.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemsLiveData(LiveData changedLiveData, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds mask 28, the adapter items and click callback.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in every mask below (16, 25, 26 and 28), so this one bit recomputes
            // everything.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 footer (shimmer), 1 recycler
        // (success), 2 items.
        switch (localFieldId) {
            case 0:
                return onChangeFooterVisibilityLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeRecyclerVisibilityLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeItemsLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.model != variableId) {
            return false;
        }
        setScrollContentState((ServicesViewModel) variable);
        return true;
    }

    @Override
    public void setScrollContentState(ServicesViewModel scrollContentState) {
        this.scrollContentState = scrollContentState;
        synchronized (this) {
            // Bit 3 is in masks 25, 26 and 28, so a new model re-reads and re-registers all three
            // LiveData values.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServicesViewModel viewModel = this.scrollContentState;
        Function1 itemCallback;
        List items;
        int recyclerVisibility;
        int footerVisibility;
        // 31 covers all five bits; when none is set, every local keeps its default and the view
        // updates below are skipped by their own masks.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                LiveData footerVisibleData = viewModel != null ? viewModel.getShimmerVisible() : null;
                // Registering under slot 0 replaces any LiveData observed there before, so
                // swapping models stops updates from the old one.
                updateLiveDataRegistration(0, footerVisibleData);
                // safeUnbox turns null into false, so a missing model or unset value hides the
                // footer: true gives 0 (VISIBLE), false gives 8 (GONE).
                boolean footerVisible = ViewDataBinding.safeUnbox(footerVisibleData != null ? (Boolean) footerVisibleData.getValue() : null);
                if ((25 & dirtyFlags) != 0) {
                    dirtyFlags |= footerVisible ? 64 : 32;
                }
                footerVisibility = footerVisible ? 0 : 8;
            } else {
                footerVisibility = 0;
            }
            if ((28 & dirtyFlags) != 0) {
                LiveData itemsData;
                // A null model yields a null item list and a null callback, which are still passed
                // to the adapter binder below.
                if (viewModel != null) {
                    itemCallback = viewModel.getOnServiceClicked();
                    itemsData = viewModel.getServices();
                } else {
                    itemsData = null;
                    itemCallback = null;
                }
                updateLiveDataRegistration(2, itemsData);
                items = itemsData != null ? (List) itemsData.getValue() : null;
            } else {
                items = null;
                itemCallback = null;
            }
            if ((26 & dirtyFlags) != 0) {
                LiveData recyclerVisibleData = viewModel != null ? viewModel.getSuccessVisible() : null;
                updateLiveDataRegistration(1, recyclerVisibleData);
                // Same rule as the footer: null or false hides the recycler with GONE, and true
                // shows it.
                boolean recyclerVisible = ViewDataBinding.safeUnbox(recyclerVisibleData != null ? (Boolean) recyclerVisibleData.getValue() : null);
                if ((26 & dirtyFlags) != 0) {
                    dirtyFlags |= recyclerVisible ? 256 : 128;
                }
                recyclerVisibility = recyclerVisible ? 0 : 8;
            } else {
                recyclerVisibility = 0;
            }
        } else {
            items = null;
            itemCallback = null;
            recyclerVisibility = 0;
            footerVisibility = 0;
        }
        if ((16 & dirtyFlags) != 0) {
            // Static subtitle text, set only on a full rebind.
            TextBindings.setLocalizedText(this.messageText, "book_appointment_service_step_subtile", null);
        }
        if ((25 & dirtyFlags) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((26 & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((28 & dirtyFlags) != 0) {
            // Runs for mask 28 only, so a visibility change alone (masks 25 or 26) does not rebind
            // the adapter.
            RecyclerBinder.bindAdapter(this.recyclerView, items, itemCallback);
        }
    }
}
