/*
 * Binds the survey screen and wires its two clickable views to close the survey. The constructor
 * maps seven view slots, creates two click handlers that call back into onClick with source ids 1
 * and 2, then invalidates. The next executeBindings sees bit 0x4 and attaches those handlers. Each
 * click reads the survey view model current at that moment, so setting a new model (bit 0x2) needs
 * no listener rebinding. The list model is only stored, and the dirty word is guarded by the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import dm.EventBus;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.survey.SurveyViewModel;
import ui.binding.ViewAdaptersKt;

public class SurveyFragmentBinding extends SurveyBinding implements ClickHandler.ClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent from this table, so the library finds them by their binding
        // tags during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.survey_body, 2);
        sViewsWithIds.put(R.id.survey_title, 3);
        sViewsWithIds.put(R.id.survey_description, 4);
        sViewsWithIds.put(R.id.iv_survey_smiley, 5);
        sViewsWithIds.put(R.id.rv_survey, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each handler forwards clicks to onClick with its own source id. Both are created once, in
     * the constructor.
     */
    private final android.view.View.OnClickListener mCallback1;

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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit executeBindings checks before attaching the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public SurveyFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SurveyFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The two views with click bindings were located by binding tags, which are cleared once
        // mapped.
        this.logo.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 takes the EventBus and id 137 the survey model. Any other id returns false.
        if (35 == variableId) {
            setViewModel((EventBus) variable);
        }
        else if (137 == variableId) {
            setSurveyViewModel((SurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EventBus ViewModel) {
        // Stored without setting a dirty bit or requesting a rebind.
        this.listViewModel = ViewModel;
    }
    @Override
    public void setSurveyViewModel(@Nullable SurveyViewModel SurveyViewModel) {
        this.surveyViewModel = SurveyViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed, but executeBindings does not test it because
            // clicks read the model directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // both click sources close the survey
        switch(sourceId) {
            case 2: {
                // Copied to a local so the null check and the call use the same reference even if
                // the field is replaced meanwhile.
                SurveyViewModel surveyViewModel = this.surveyViewModel;
                if (surveyViewModel != null) {
                    surveyViewModel.onCloseSurvey();
                }
                break;
            }
            case 1: {
                SurveyViewModel surveyViewModel = this.surveyViewModel;
                if (surveyViewModel != null) {
                    surveyViewModel.onCloseSurvey();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the first pass after construction attaches both
        // listeners. A pass triggered only by setSurveyViewModel has flags 0x2, and 0x2 & 0x4 = 0,
        // so the listeners stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdaptersKt.setOnSafeClickListener(this.logo, this.mCallback2);
            ViewAdaptersKt.setOnSafeClickListener(this.nextButton, this.mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
