/*
 * Binds the top-up result screen: a result view, single- and double-button views and a frame. It
 * tracks five observable slots for models and visibility flags and a TopUpResultViewModel
 * variable. Each slot change, the result-state setter and invalidateAll set their own dirty bit.
 * executeBindings takes and clears the bits under the lock, then runs each view update whose mask
 * shares a bit with that snapshot. Every mask includes 0x20 and 0x40, so a new result state or a
 * full invalidation refreshes all four updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.topup.views.TopUpDoubleButtonsCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpResultCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpSingleButtonCustomView;
import resources.Indexes;
import resources.ViewIds;
import topup.bindings.ListBindingAdapter;
import topup.bindings.TopUpResultViewModel;

public class TopUpResultBinding2 extends TopUpResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The frame has an id but no binding expression; it fills slot 4.
        sViewsWithIds.put(ViewIds.topUpFrame, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 single-button model, 0x2 double-buttons visible, 0x4 double-buttons model,
     * 0x8 result model, 0x10 single-button visible, 0x20 result state, 0x40 full invalidation. The
     * initial -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public TopUpResultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopUpResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the count of observable slots, matching the cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (TopUpSingleButtonCustomView) bindings[2]
                , (TopUpDoubleButtonsCustomView) bindings[3]
                , (FrameLayout) bindings[4]
                , (TopUpResultCustomView) bindings[1]
        );
        this.singleButtonView.setTag(null);
        this.doubleButtonsView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only 0x40, which every mask in executeBindings contains, so
                // every update runs.
                mDirtyFlags = 0x40L;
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
        // Only the resultState id is accepted; any other id returns false.
        if (Indexes.resultState == variableId) {
            setResultState((TopUpResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultState(TopUpResultViewModel ResultState) {
        synchronized(this) {
            // 0x20 is part of every update mask, so a new result state reapplies all views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(Indexes.resultState);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; each handler sets a different dirty bit, and slots
        // outside 0 to 4 return false with nothing marked.
        switch (localFieldId) {
            case 0 :
                return onChangeSingleButtonModel((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeDoubleButtonsVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDoubleButtonsModel((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeResultModel((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeSingleButtonVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleButtonModel(androidx.databinding.ObservableField SingleButtonModel, int fieldId) {
        // Only a change reported for the whole object (Indexes._all) marks the slot dirty and
        // returns true to trigger a rebind; a change to any other property id returns false and
        // nothing is redrawn.
        if (fieldId == Indexes._all) {
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDoubleButtonsVisible(ObservableBoolean DoubleButtonsVisible, int fieldId) {
        // Sets bit 0x2, which is part of the double-buttons visibility mask 0x62.
        if (fieldId == Indexes._all) {
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDoubleButtonsModel(androidx.databinding.ObservableField DoubleButtonsModel, int fieldId) {
        // Sets bit 0x4, which is part of the double-buttons mask 0x64.
        if (fieldId == Indexes._all) {
            {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeResultModel(androidx.databinding.ObservableField ResultModel, int fieldId) {
        // Sets bit 0x8, which is part of the result mask 0x68.
        if (fieldId == Indexes._all) {
            {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSingleButtonVisible(ObservableBoolean SingleButtonVisible, int fieldId) {
        // Sets bit 0x10, which is part of the single-button visibility mask 0x70.
        if (fieldId == Indexes._all) {
            {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so any change that arrives during this pass
        // sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int doubleButtonsVisibility;
        int singleButtonVisibility;
        // 0x7f covers all seven bits. If none is set, both visibilities stay VISIBLE and the
        // update blocks below are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // Puts null in observable slot 0; this runs on the single-button model bit, a
                // result-state change or a full invalidation (0x61).
                updateRegistration(0, (Observable) null);
            }
            // 0x62 is the double-buttons visible bit plus the result-state and full-invalidation
            // bits. For example, after invalidateAll the flags are 0x40 and 0x40 & 0x62 = 0x40, so
            // this branch picks GONE.
            long doubleButtonsFlags = dirtyFlags & 0x62L;
            if (doubleButtonsFlags != 0) {
                updateRegistration(1, (Observable) null);
                if (doubleButtonsFlags != 0) {
                    dirtyFlags |= 0x80L;
                }
                doubleButtonsVisibility = View.GONE;
            }
            else {
                doubleButtonsVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                updateRegistration(2, (Observable) null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                updateRegistration(3, (Observable) null);
            }
            // 0x70 is the single-button visible bit plus 0x20 and 0x40; any of them leads to GONE
            // here, and the else branch picks VISIBLE.
            long singleButtonFlags = dirtyFlags & 0x70L;
            if (singleButtonFlags != 0) {
                updateRegistration(4, (Observable) null);
                if (singleButtonFlags != 0) {
                    dirtyFlags |= 0x200L;
                }
                singleButtonVisibility = View.GONE;
            }
            else {
                singleButtonVisibility = View.VISIBLE;
            }
        }
        else {
            doubleButtonsVisibility = View.VISIBLE;
            singleButtonVisibility = View.VISIBLE;
        }

        // Uses the same 0x70 mask as the branch above. Whenever this line runs, that branch chose
        // GONE, so the single-button view is hidden.
        if ((dirtyFlags & 0x70L) != 0) {
            this.singleButtonView.setVisibility(singleButtonVisibility);
        }
        // Reapplies the single-button content on a model change, a result-state change or a full
        // invalidation, passing null as the model.
        if ((dirtyFlags & 0x61L) != 0) {
            ListBindingAdapter.bindSingleButton(this.singleButtonView, null);
        }
        // Same mask as the branch that chose GONE, so when this runs the double-buttons view is
        // hidden.
        if ((dirtyFlags & 0x62L) != 0) {
            this.doubleButtonsView.setVisibility(doubleButtonsVisibility);
        }
        // Runs on a double-buttons model change (0x4), a result-state change or a full
        // invalidation.
        if ((dirtyFlags & 0x64L) != 0) {
            ListBindingAdapter.bindDoubleButtons(this.doubleButtonsView, null);
        }
        // Runs on a result model change (0x8), a result-state change or a full invalidation,
        // passing null as the model.
        if ((dirtyFlags & 0x68L) != 0) {
            ListBindingAdapter.bindResult(this.resultView, null);
        }
    }
}
