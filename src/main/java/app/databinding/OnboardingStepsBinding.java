/*
 * Binds the onboarding steps layout (step circles, connecting lines, labels and guides) to typed
 * references, with no data variables. The constructor maps the views once, passes them to the base
 * class and schedules a first pass. That pass only clears the dirty flag, because nothing is bound
 * by expression.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import it.vodafone.myVodafoneBusiness.R;

@SuppressLint("RestrictedApi")
public class OnboardingStepsBinding extends MultiCardBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 come from view ids, and slot 0 is the root layout, matched by its binding
        // tag. Changing a slot number here needs the same change in the casts of the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuide, 1);
        sViewsWithIds.put(R.id.endGuide, 2);
        sViewsWithIds.put(R.id.welcome_msg, 3);
        sViewsWithIds.put(R.id.first_circle, 4);
        sViewsWithIds.put(R.id.first_line, 5);
        sViewsWithIds.put(R.id.second_circle, 6);
        sViewsWithIds.put(R.id.second_line, 7);
        sViewsWithIds.put(R.id.third_circle, 8);
        sViewsWithIds.put(R.id.forth_line, 9);
        sViewsWithIds.put(R.id.forth_circle, 10);
        sViewsWithIds.put(R.id.termsAndCond_step, 11);
        sViewsWithIds.put(R.id.privacy_step, 12);
        sViewsWithIds.put(R.id.consents_step, 13);
        sViewsWithIds.put(R.id.login_step, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // General variables.
    private long mDirtyFlags = -1L;

    public OnboardingStepsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OnboardingStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so slots appear out of sequence, for
        // example slot 13 first and slot 3 last. Each cast must match the view type in the layout,
        // or inflation fails with ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[13]
                , (Guideline) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (View) bindings[5]
                , (AppCompatImageView) bindings[10]
                , (View) bindings[9]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[6]
                , (View) bindings[7]
                , (Guideline) bindings[1]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[3]
        );
        // The root layout is kept here rather than passed to the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and it stays set until executeBindings runs.
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this pass does, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }

}
