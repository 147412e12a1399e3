/*
 * Declares an abstract binding base with all views exposed as final fields inside a root
 * ConstraintLayout. These are a ProgressStepView, a fragment container and a frame container,
 * start, end, middle, top and bottom labels, two currency amounts and a divider. A bindable
 * DetailsModel is read through getViewModel and set through an abstract setter that subclasses
 * implement. The inflate overloads pass LayoutIds.progressSteps to ViewDataBinding.inflateInternal
 * and return the result as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.foundation.ui.progressstepview.ProgressStepView;

import app.bindings.DetailsModel;
import resources.LayoutIds;

public abstract class ProgressStepsBinding extends ViewDataBinding {
    @NonNull
    public final ProgressStepView progressSteps;
    @NonNull
    public final TextView labelStart;
    @NonNull
    public final TextView labelEnd;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final CurrencyTextCustomView amountStart;
    @NonNull
    public final TextView labelMiddle;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView labelTop;
    @NonNull
    public final CurrencyTextCustomView amountEnd;
    @NonNull
    public final TextView labelBottom;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected DetailsModel mViewModel;

    /**
     * Stores the twelve views in parameter order without checks; _localFieldCount sizes the
     * observable slots ViewDataBinding keeps.
     */
    protected ProgressStepsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressStepView progressSteps, TextView labelStart, TextView labelEnd, FragmentContainerView fragmentContainer,
            CurrencyTextCustomView amountStart, TextView labelMiddle, View divider, FrameLayout frameContainer, TextView labelTop, CurrencyTextCustomView amountEnd, TextView labelBottom,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressSteps = progressSteps;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.fragmentContainer = fragmentContainer;
        this.amountStart = amountStart;
        this.labelMiddle = labelMiddle;
        this.divider = divider;
        this.frameContainer = frameContainer;
        this.labelTop = labelTop;
        this.amountEnd = amountEnd;
        this.labelBottom = labelBottom;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the field itself, so callers see whatever the last assignment stored, or null.
     */
    @Nullable
    public DetailsModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable DetailsModel ViewModel);
    @NonNull
    public static ProgressStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The return type comes from the generic inflateInternal call; if the binding registered for
     * LayoutIds.progressSteps is not a ProgressStepsBinding, a ClassCastException is thrown.
     */
    @NonNull
    public static ProgressStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.progressSteps, root, attachToRoot, component);
    }

}
