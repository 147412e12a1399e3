package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import booking.AppointmentFormatter;
import booking.BookingViewModel;
import com.lorrania.foundation.ui.progressstepview.ProgressStepView;
import resources.LayoutIds;

/**
 * Binding of layout fragment_book_appointments: the views of ProgressStepBinding, each at its
 * binding_N tag. The progress shows the step model's step titles and its current step.
 */
public class FragmentBookAppointmentsBinding extends ProgressStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentBookAppointmentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBookAppointmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[1]
                , (ProgressStepView) bindings[2]
                , (FrameLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStepModel(BookingViewModel stepModel) {
        this.mStepModel = stepModel;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Slot 0 observes the current step's number.
        LiveData step = mStepModel == null ? null : mStepModel.getStepMediator();
        updateLiveDataRegistration(0, step);
        AppointmentFormatter.bindProgressSteps(this.progressStepView, mStepModel == null ? null : mStepModel.getSteps(),
                step == null ? null : (Integer) step.getValue());
    }
}
