/*
 * Base binding for a frame layout that hosts four nested bindings. A lifecycle owner and a
 * ScreenState view model are supplied through setOwner and setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ui.ScreenState;

public abstract class FrameViewModelBinding extends ViewDataBinding {

    public final ButtonTextImageBinding layoutNfcPayment;

    public final FrameLayout addCardContainer;


    protected androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public final DetailBinding layoutSomeoneElse;

    public final TopUpBannerBinding layoutSelectConnect;


    protected ScreenState viewModel;

    public final TopUpPaymentBinding layoutSelectedAmount;


    /**
     * Parameter order differs from field order. The frame becomes addCardContainer, and the
     * button-text-image, banner, payment and detail bindings fill layoutNfcPayment,
     * layoutSelectConnect, layoutSelectedAmount and layoutSomeoneElse.
     */
    protected FrameViewModelBinding(Object component, View view, int dirty, FrameLayout frameLayout,
                                    ButtonTextImageBinding buttonTextImage,
                                    TopUpBannerBinding topUpBanner, TopUpPaymentBinding topUpPayment,
                                    DetailBinding detail) {
        super(component, view, dirty);
        this.addCardContainer = frameLayout;
        this.layoutNfcPayment = buttonTextImage;
        this.layoutSelectConnect = topUpBanner;
        this.layoutSelectedAmount = topUpPayment;
        this.layoutSomeoneElse = detail;
    }

    public abstract void setOwner(androidx.lifecycle.LifecycleOwner owner);

    public abstract void setViewModel(ScreenState screenState);
}
