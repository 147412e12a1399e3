/*
 * Shows or hides the speed test history list depending on whether the view model reports any
 * history. setViewModel stores the model and schedules a rebind, and executeBindings reads its
 * hasHistory LiveData, registers an observer on it and sets the list's visibility. When that
 * LiveData later changes, onFieldChange marks the binding dirty and the same pass runs again. The
 * dirty bits are 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for a full rebind.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.historyspeedtest.SpeedtestHistoryViewModel;

@SuppressLint("RestrictedApi")
public class SpeedtestHistoryBinding extends SpeedtestHistoryBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two guidelines have ids. Slot 0 (the root) and slot 1 (the history list) are
        // found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // General variables.
    private long mDirtyFlags = -1L;

    public SpeedtestHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SpeedtestHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares a single observed local field, slot 0, used for the hasHistory LiveData.
        super(bindingComponent, root, 1
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag by which mapping found the list.
        this.historyList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts as a full rebind, so the list visibility is set on the first pass even before
            // a view model arrives; with no view model the list is GONE.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 137 is the only id accepted. A value that is not a SpeedtestHistoryViewModel throws
        // ClassCastException in the cast.
        if (137 == variableId) {
            setViewModel((SpeedtestHistoryViewModel) variable);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpeedtestHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        // Scheduling rather than binding at once lets the new model be applied together with any
        // other pending change.
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the hasHistory LiveData registered in executeBindings.
                return onChangeModelLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    @SuppressLint("RestrictedApi")
    private boolean onChangeModelLiveData(LiveData ModelLiveData, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a change made during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        Boolean ModelHasHistory = false;
        int historyListVisibility = 0;
        SpeedtestHistoryViewModel viewModel = this.mViewModel;
        LiveData<Boolean> ModelLiveData = null;
        // 0x7 covers all three bits, so any change recomputes visibility, which is the only
        // derived value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // Read viewModel.getHasHistory()
                ModelLiveData = viewModel.getHasHistory();
            }
            // Passing null when there is no view model removes any observer registered for an
            // earlier model.
            updateLiveDataRegistration(0, ModelLiveData);
            // safeUnbox turns a missing LiveData or an unset value into false. Example: a value of
            // true gives VISIBLE, and null or false gives GONE.
            ModelHasHistory = safeUnbox(ModelLiveData != null ? ModelLiveData.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if(ModelHasHistory) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The history list is only shown when there is a history
            historyListVisibility = ModelHasHistory ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.historyList.setVisibility(historyListVisibility);
        }
    }

}
