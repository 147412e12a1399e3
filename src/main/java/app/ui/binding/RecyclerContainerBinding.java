/*
 * Binds a recycler view to a story view model and to a LiveData list that the model exposes. The
 * LiveData is observed as field 0: when it reports a change, onFieldChange() raises bit 1.
 * setViewModel() raises bit 2 and invalidateAll() sets bit 4. For any of these bits,
 * executeBindings() re-reads the LiveData from the current model, re-registers it so a new model's
 * LiveData replaces the old one, and hands its current value to setupRecyclerView().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.stories.ui.StoryBindings;
import app.stories.ui.StoryViewModel;
import java.util.ArrayList;
import resources.Indexes;

public class RecyclerContainerBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout constraintRoot;
    private long mDirtyFlags = -1L;

    public RecyclerContainerBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerContainerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        // The 1 is the number of observed fields and matches the single local field id 0 used in
        // onFieldChange() and updateLiveDataRegistration().
        super(component, view, 1, (RecyclerView) objects[1]);
        this.constraintRoot = (ConstraintLayout) objects[0];
        this.constraintRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Returning true tells the data binding base class to schedule a rebind for the flag just
        // raised.
        return onChangeItems((androidx.lifecycle.LiveData) object, fieldId);
    }

    private boolean onChangeItems(androidx.lifecycle.LiveData items, int fieldId) {
        // Only the whole-object change id counts; any other property id is ignored and returns
        // false.
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.viewModel != variableId) {
            return false;
        }
        setViewModel((StoryViewModel) variable);
        return true;
    }

    public void setViewModel(StoryViewModel viewModel) {
        this.listState = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ArrayList list;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoryViewModel obj = this.listState;
        // Mask 7 covers all three bits, so a list change, a new model and a full rebind all take
        // the same path.
        long j2 = j & 7L;
        if (j2 != 0) {
            LiveData liveData;
            if (obj != null) {
                obj.getSelectedStory();
                liveData = obj.getLiveData();
            } else {
                liveData = null;
            }
            // Passing null removes the earlier registration for field 0, so once the model is null
            // the old list no longer triggers rebinds.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // A null model, a null LiveData or a LiveData that holds no value all leave list
                // null, and setupRecyclerView() then receives null.
                list = (ArrayList) liveData.getValue();
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        if (j2 != 0) {
            StoryBindings.setupRecyclerView(this.recyclerView, null, list);
        }
    }
}
