package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.payments.methods.StatusModel;
import com.airbnb.lottie.LottieAnimationView;
import resources.LayoutIds;

/**
 * Abstract data-binding base for layout_payment_result_view (the status banner of a payment
 * result); StatusBannerBinding supplies the views.
 */
public abstract class BaseBindingL extends ViewDataBinding {

    public final LottieAnimationView paymentMethodsStatusAnim;
    public final AppCompatImageView paymentMethodsStatusImage;
    public final TextView paymentMethodsStatusTitle;
    public final TextView paymentMethodsStatusTitleMessage;

    protected BaseBindingL(Object bindingComponent, View root, int localFieldCount, LottieAnimationView anim, AppCompatImageView image, TextView title, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.paymentMethodsStatusAnim = anim;
        this.paymentMethodsStatusImage = image;
        this.paymentMethodsStatusTitle = title;
        this.paymentMethodsStatusTitleMessage = message;
    }

    public static BaseBindingL inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseBindingL) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_payment_result_view, root, attachToRoot, null);
    }

    public abstract void setStatus(StatusModel status);
}
