/*
 * Abstract binding whose only view is a TopUpLoadingCustomView. A subclass binds a LoadingModel
 * through setLoadingModel, with the protected loadingModel field available to hold it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.topup.views.TopUpLoadingCustomView;

import topup.bindings.LoadingModel;

public abstract class LoadingBinding extends ViewDataBinding {
    public final TopUpLoadingCustomView loadingView;
    protected LoadingModel loadingModel;

    protected LoadingBinding(Object obj, View view, int i, TopUpLoadingCustomView topUpLoadingCustomView) {
        super(obj, view, i);
        this.loadingView = topUpLoadingCustomView;
    }

    public abstract void setLoadingModel(LoadingModel loadingModel);
}
