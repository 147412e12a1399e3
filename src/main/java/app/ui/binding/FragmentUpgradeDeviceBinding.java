package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import app.bindings.DetailsModel;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.foundation.ui.progressstepview.ProgressStepView;
import resources.LayoutIds;

/**
 * Binding of layout fragment_upgrade_device: the views of ProgressStepsBinding, each at its
 * binding_N tag. The variables are kept for the callers and the views are left as the layout draws
 * them.
 */
public class FragmentUpgradeDeviceBinding extends ProgressStepsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentUpgradeDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentUpgradeDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressStepView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (FragmentContainerView) bindings[4]
                , (CurrencyTextCustomView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[7]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[9]
                , (CurrencyTextCustomView) bindings[10]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DetailsModel viewModel) {
        this.mViewModel = viewModel;
        requestRebind();
    }
}
