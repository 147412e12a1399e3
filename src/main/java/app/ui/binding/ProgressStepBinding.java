/*
 * Abstract binding for a stepped flow screen made of a progress step view, a fragment container
 * for the current step and a content frame. It holds a BookingViewModel in mStepModel for a
 * subclass to apply through setStepModel. The static inflate methods load LayoutIds.progressStep
 * through the data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import booking.BookingViewModel;
import com.lorrania.foundation.ui.progressstepview.ProgressStepView;
import resources.LayoutIds;

public abstract class ProgressStepBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final ProgressStepView progressStepView;
    public final FragmentContainerView stepContainer;
    protected BookingViewModel mStepModel;
    /**
     * The parameter order (container, progress view, frame) differs from the field declaration
     * order; each value still goes to its matching field.
     */
    protected ProgressStepBinding(Object dataBindingComponent, View root, int localFieldCount, FragmentContainerView stepContainer, ProgressStepView progressStepView, FrameLayout contentFrame) {
        super(dataBindingComponent, root, localFieldCount);
        this.stepContainer = stepContainer;
        this.progressStepView = progressStepView;
        this.contentFrame = contentFrame;
    }

    public abstract void setStepModel(BookingViewModel bookingViewModel);

    public static ProgressStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return ProgressStepBinding.inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Passing attachToParent as true adds the root to parent during inflation.
     */
    public static ProgressStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (ProgressStepBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.progressStep, parent, attachToParent, dataBindingComponent);
    }

}
