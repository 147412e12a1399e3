/*
 * Abstract binding for a top-up offer screen with a two-button view, a two-text view, a scroll
 * view and a nested footer binding. It keeps a TopUpOfferViewModel in mTopUpModel for a subclass
 * to apply through setTopUpModel, and offers no inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.topup.views.TopUpDoubleButtonsCustomView;
import com.lorrania.mva10.framework.topup.views.TopUpDoubleTextCustomView;

import topup.bindings.TopUpOfferViewModel;

public abstract class TopUpBinding extends ViewDataBinding {
    public final TopUpDoubleButtonsCustomView buttonsView;
    public final TopUpDoubleTextCustomView textView;
    public final ScrollView scrollView;
    public final LottieBinding mFooter;

    protected TopUpOfferViewModel mTopUpModel;

    /**
     * The footer arrives as a nested LottieBinding and is stored in mFooter as a public final
     * field.
     */
    protected TopUpBinding(Object obj, View view, int i, TopUpDoubleButtonsCustomView topUpDoubleButtonsCustomView, TopUpDoubleTextCustomView topUpDoubleTextCustomView, ScrollView scrollView2, LottieBinding lottieBinding) {
        super(obj, view, i);
        this.buttonsView = topUpDoubleButtonsCustomView;
        this.textView = topUpDoubleTextCustomView;
        this.scrollView = scrollView2;
        this.mFooter = lottieBinding;
    }

    public abstract void setTopUpModel(TopUpOfferViewModel topUpModel);
}
