/*
 * Holds a result view, a single-button view, a double-buttons view and their FrameLayout
 * container, with a TopUpResultViewModel variable. No inflate helper is declared, so instances
 * come from a subclass, and setResultState is the abstract entry point for the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.topup.views.TopUpDoubleButtonsCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpResultCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpSingleButtonCustomView;

import topup.bindings.TopUpResultViewModel;

public abstract class TopUpResultBinding extends ViewDataBinding {
    @NonNull
    public final TopUpSingleButtonCustomView singleButtonView;
    @NonNull
    public final TopUpDoubleButtonsCustomView doubleButtonsView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TopUpResultCustomView resultView;
    protected TopUpResultViewModel resultState;

    /**
     * singleButton and doubleButtons are stored as singleButtonView and doubleButtonsView. All
     * four parameters have distinct types, so a swap fails to compile.
     */
    protected TopUpResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TopUpSingleButtonCustomView singleButton, TopUpDoubleButtonsCustomView doubleButtons,
                                 FrameLayout containerLayout, TopUpResultCustomView resultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.singleButtonView = singleButton;
        this.doubleButtonsView = doubleButtons;
        this.containerLayout = containerLayout;
        this.resultView = resultView;
    }

    /**
     * Null is accepted; the subclass decides what the result views show without a model.
     */
    public abstract void setResultState(
            @Nullable TopUpResultViewModel resultState);

}
