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
import booking.BookingViewModel;
import com.lorrania.foundation.ui.progressstepview.ProgressStepView;
import resources.LayoutIds;

/**
 * Binding of layout fragment_book_appointments: the views of ProgressStepBinding, each at its
 * binding_N tag. The variables are kept for the callers and the views are left as the layout draws
 * them.
 */
public class FragmentBookAppointmentsBinding extends ProgressStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentBookAppointmentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBookAppointmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
}
